/*
 * Shows or hides the favorites gallery toolbar on each tap.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

final class AlbumFavoritesToggleCallback implements ChatImageCallback {

    private final AlbumFavoritesGalleryActivity activity;

    AlbumFavoritesToggleCallback(AlbumFavoritesGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleControls() {
        AlbumFavoritesGalleryActivity alb = activity;
        // controlsVisible is the only record of the toolbar state, so it must change together with
        // the view's visibility or later taps fall out of step.
        if (activity.controlsVisible) {
            alb.toolbarView.setVisibility(View.GONE);
            alb.controlsVisible = false;
        } else {
            alb.toolbarView.setVisibility(View.VISIBLE);
            alb.controlsVisible = true;
        }
    }
}
