/*
 * Refresh action for the realtor shop screen's rent list. It hides the content layout if it
 * exists, then reloads the rent list with relateRentCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class HouseDetailRefreshListener implements ViewActionListener<ListView> {

    private final EsfJJRDPActivity activity;

    HouseDetailRefreshListener(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The null check allows a refresh before the content layout has been set.
        if (activity.contentLayout != null) {
            activity.contentLayout.setVisibility(View.GONE);
        }
        activity.loadRentList(activity.activity, activity.relateRentCallback);
    }

}
