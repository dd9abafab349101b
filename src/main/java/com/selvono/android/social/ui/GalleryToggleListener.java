/*
 * Gallery tap handler that toggles contentView: when hasLoaded is true it hides the view and
 * clears the flag, otherwise it shows the view and sets the flag.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

final class GalleryToggleListener implements ChatImageCallback {
    final EsfRealGalleryActivity host;

    GalleryToggleListener(EsfRealGalleryActivity host) {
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
