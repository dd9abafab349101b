/*
 * Shows the image loader's progress for a favorites pager page as a percentage on its progress
 * bar.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;
import com.selvono.android.social.ui.widget.MMProgressBar;

final class ImageProgressListener implements ImageLoadingProgressListener {
    final FavoritesPagerAdapter adapter;
    private final MMProgressBar progressBar;

    ImageProgressListener(FavoritesPagerAdapter adapter, MMProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Computed in double so integer division does not flatten the result: 300 of 1200 bytes
        // gives 25, and since the cast truncates, 299 gives 24.
        this.progressBar.updateProgress((int) (100.0D * (double) current / (double) total));
    }
}
