/*
 * Maps download progress to a 0 to 100 percentage on one page's progress bar.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;
import com.selvono.android.social.ui.widget.MMProgressBar;

final class PhotoProgressListener implements ImageLoadingProgressListener {
    private final MMProgressBar progressBar;
    final PhotoPagerAdapter2 adapter;

    PhotoProgressListener(PhotoPagerAdapter2 adapter2, MMProgressBar progressBar) {
        this.adapter = adapter2;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressUpdate(String string, View view, int current, int total) {
        // Computed in double, so 50 of 200 bytes gives 25.0 and the cast yields 25; a zero total
        // does not throw.
        this.progressBar.setProgress((int) (current * 100.0D / total));

    }
}
