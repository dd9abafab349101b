/*
 * Load-more trigger for the realtor shop screen's sale list, called by the list widget when it
 * asks for more items.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class HouseDetailScrollListener implements RefreshCallback {

    private final EsfJJRDPActivity activity;

    HouseDetailScrollListener(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A request is made only when the adapter exists and has items, and neither flag is set.
        // hasMoreSale marks a load in progress, and hasMoreRent marks that the last page has
        // arrived. Setting hasMoreSale before the request blocks repeated triggers until a result
        // callback clears it.
        if (activity.saleAdapter != null
                && activity.hasMoreSale == false
                && activity.hasMoreRent == false
                && activity.saleAdapter.getCount() != 0) {
            activity.hasMoreSale = true;
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.loadSaleList(activity.activity, activity.relateSaleCallback);
        }

    }

}
