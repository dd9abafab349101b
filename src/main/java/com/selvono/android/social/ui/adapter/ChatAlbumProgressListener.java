/*
 * Turns the image loader's byte progress into a percentage on one page's progress bar.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.ImageLoadingProgressListener;
import com.selvono.android.social.ui.widget.MMProgressBar;

final class ChatAlbumProgressListener implements ImageLoadingProgressListener {
    final ChatAlbumPagerAdapter adapter;
    private final MMProgressBar progressBar;

    ChatAlbumProgressListener(ChatAlbumPagerAdapter adapter, MMProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Computed in double to avoid integer division: 512 of 2048 gives 25.0, which is cast to
        // 25; fractions are truncated, not rounded.
        this.progressBar.updateProgress((int) (100.0D * (double) current / (double) total));
    }
}
