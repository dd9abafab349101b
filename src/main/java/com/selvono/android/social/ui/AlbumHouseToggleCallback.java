/*
 * Shows or hides the house gallery's top bar, description and bottom bar together on each tap.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

final class AlbumHouseToggleCallback implements ChatImageCallback {

    private final AlbumHouseGalleryActivity activity;

    AlbumHouseToggleCallback(AlbumHouseGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleControls() {
        // The loaded flag tracks whether the three bars are visible; all three views and the flag
        // change together, so one tap always shows or hides the whole set.
        if (activity.loaded) {
            activity.topBar.setVisibility(View.GONE);
            activity.descriptionView.setVisibility(View.GONE);
            activity.bottomBar.setVisibility(View.GONE);
            activity.loaded = false;
        } else {
            activity.topBar.setVisibility(View.VISIBLE);
            activity.descriptionView.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.loaded = true;
        }
    }
}
