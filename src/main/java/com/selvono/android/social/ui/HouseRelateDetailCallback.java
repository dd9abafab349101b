/*
 * Handles a fresh rent list for the realtor shop screen. It stores the list, builds or updates the
 * adapter, shows the content, resets the loading flags and turns off the first-load state. A page
 * shorter than the default page size sets rentLoaded, which RelateScrollListener checks before
 * loading more, and shows the footer. An empty page also sets the no-houses text. A failure clears
 * saleLoaded, sets isLoaded, shows the error view and ends the refresh.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRRelateWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseRelateDetailCallback implements Callback {

    private final EsfJJRDPActivity activity;

    HouseRelateDetailCallback(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfJJRRelateWrapper relateList = (EsfJJRRelateWrapper) result;
        activity.loadingView.setVisibility(View.GONE);
        activity.footerText.setVisibility(View.GONE);
        activity.rentList = relateList.getResponse();
        // The first result builds the adapter through setupRentList; later refreshes only swap
        // its items.
        if (activity.rentAdapter == null) {
            EsfJJRDPActivity.setupRentList(activity);
        } else {
            activity.rentAdapter.setItems(activity.rentList);
        }
        activity.showContent();
        // saleLoaded is the in-progress flag that RelateScrollListener sets, so clearing it here
        // allows later load-more requests.
        activity.saleLoaded = false;
        activity.rentLoaded = false;
        activity.isLoaded = false;
        EsfJJRDPActivity.disableFirstLoad(activity);
        if (activity.rentList.size() < UIHelper.defaultPageSize()) {
            activity.rentLoaded = true;
            activity.loadingView.setVisibility(View.GONE);
            activity.footerText.setVisibility(View.VISIBLE);
        }
        if (activity.rentList.size() == 0) {
            activity.footerText.setText("暂无房源");
        }
        activity.rentPullView.onRefreshComplete();
    }

    @Override
    public final void onFail(String error) {
        activity.saleLoaded = false;
        activity.isLoaded = true;
        activity.showError();
        activity.rentPullView.onRefreshComplete();
    }
}
