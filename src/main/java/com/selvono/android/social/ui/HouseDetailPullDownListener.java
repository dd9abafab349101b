/*
 * Pull-down action for the realtor shop screen. It hides the content layout if it exists, then
 * reloads the realtor info with the activity's realtorCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class HouseDetailPullDownListener implements ViewActionListener<ListView> {

    private final EsfJJRDPActivity activity;

    HouseDetailPullDownListener(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The null check allows a pull before the content layout has been set.
        if (activity.contentLayout != null) {
            activity.contentLayout.setVisibility(View.GONE);
        }
        activity.loadRealtorInfo(activity.activity, activity.realtorCallback);
    }

}
