/*
 * Load-more trigger for the realtor shop's rent list, called when the list widget asks for more
 * items.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class RelateScrollListener implements RefreshCallback {

    private final EsfJJRDPActivity activity;

    RelateScrollListener(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A request is made only when the rent adapter exists and has items, and neither
        // saleLoaded (load in progress) nor rentLoaded (last page reached) is set. saleLoaded is
        // set before the request so that repeated triggers are blocked.
        if (activity.rentAdapter != null && activity.saleLoaded == false
                && activity.rentLoaded == false
                && activity.rentAdapter.getCount() != 0) {
            activity.saleLoaded = true;
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.refreshRentList(activity.activity,
                    activity.relateRefreshCallback);
        }

    }

}
