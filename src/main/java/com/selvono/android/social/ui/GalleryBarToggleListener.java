/*
 * Tap handler for the gallery screen that flips the host's contentView between GONE and VISIBLE,
 * using hasLoaded to record which state is showing, so each call undoes the one before.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

final class GalleryBarToggleListener implements ChatImageCallback {
    final EsfRealGalleryActivity host;

    GalleryBarToggleListener(EsfRealGalleryActivity host) {
        this.host = host;
    }

    @Override
    public final void onToggleControls() {
        if (this.host.hasLoaded) {
            this.host.contentView.setVisibility(View.GONE);
            this.host.hasLoaded = false;
        } else {
            this.host.contentView.setVisibility(View.VISIBLE);
            this.host.hasLoaded = true;
        }
    }
}
