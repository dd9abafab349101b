/*
 * Shows or hides the local preview gallery's top and bottom bars on each tap, using the active
 * flag the same way AlbumLocalPreGalleryToggleCallback does.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

final class AlbumPreGalleryToggleCallback implements ChatImageCallback {

    private final AlbumLocalPreGalleryActivity activity;

    AlbumPreGalleryToggleCallback(AlbumLocalPreGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleControls() {
        AlbumLocalPreGalleryActivity activity2 = activity;
        // active is true while the bars are shown; each branch sets the views and the flag
        // together so the state stays consistent.
        if (activity2.active) {
            activity2.topBar.setVisibility(View.GONE);
            activity2.bottomBar.setVisibility(View.GONE);
            activity2.active = false;
        } else {
            activity2.topBar.setVisibility(View.VISIBLE);
            activity2.bottomBar.setVisibility(View.VISIBLE);
            activity2.active = true;
        }
    }
}
