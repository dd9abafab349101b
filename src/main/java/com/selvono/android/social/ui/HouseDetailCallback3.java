/*
 * Handles the first result for the realtor shop page. It stores the sale list and realtor info on
 * the activity, shows them along with the content, and resets the paging flags. A page shorter
 * than the default page size sets hasMoreRent, which stops HouseDetailScrollListener from
 * requesting more, and shows the footer. An empty page also sets the no-houses footer text. Both
 * success and failure end the pull-to-refresh.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfJJRDPWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseDetailCallback3 implements Callback {

    private final EsfJJRDPActivity activity;

    HouseDetailCallback3(EsfJJRDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object result) {
        EsfJJRDPWrapper historyList = (EsfJJRDPWrapper) result;
        activity.saleList = historyList.getResponse().getHouse();
        activity.realtorInfo = historyList.getResponse().getRealtorInfo();
        EsfJJRDPActivity.showRealtorInfo(activity);
        activity.loadingView.setVisibility(View.GONE);
        activity.showContent();
        activity.hasMoreSale = false;
        activity.hasMoreRent = false;
        activity.isLoaded = false;
        // Example: if defaultPageSize() were 20, a 7-item page counts as the last page, and a
        // 20-item page leaves load-more enabled.
        if (activity.saleList.size() < UIHelper.defaultPageSize()) {
            activity.hasMoreRent = true;
            activity.loadingView.setVisibility(View.GONE);
            activity.footerText.setVisibility(View.VISIBLE);
        }
        if (activity.saleList.size() == 0) {
            activity.footerText.setText("暂无房源");
        }
        activity.salePullView.onRefreshComplete();
    }

    @Override
    public final void onFail(String error) {
        activity.showError();
        activity.salePullView.onRefreshComplete();
    }
}
