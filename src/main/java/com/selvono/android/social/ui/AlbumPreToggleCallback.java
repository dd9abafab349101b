/*
 * Shows or hides the album detail viewer's top and bottom bars on each tap.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.helper.ChatImageCallback;

final class AlbumPreToggleCallback implements ChatImageCallback {

    private final AlbumDetailPreActivity activity;

    AlbumPreToggleCallback(AlbumDetailPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleControls() {
        AlbumDetailPreActivity alb = activity;
        // Hiding touches only the two bars, while showing also hides the info panel and shows the
        // main layout, so a tap always returns from the info panel to the image view.
        if (activity.controlsVisible) {
            alb.topBar.setVisibility(View.GONE);
            alb.bottomBarView.setVisibility(View.GONE);
            alb.controlsVisible = false;
        } else {
            alb.topBar.setVisibility(View.VISIBLE);
            alb.bottomBarView.setVisibility(View.VISIBLE);
            activity.infoPanel.setVisibility(View.GONE);
            activity.mainLayout.setVisibility(View.VISIBLE);
            alb.controlsVisible = true;
        }
    }
}
