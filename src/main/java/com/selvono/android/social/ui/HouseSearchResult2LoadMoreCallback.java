/*
 * Handles a next-page response for the second house search list. A non-empty page is appended to
 * activity.houses and pushed to the adapter. A null or empty page hides the load-more footer,
 * shows the empty view and reports that there is no more data.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseSearchResult2LoadMoreCallback implements Callback {

    final HouseSearchResult2Activity activity;
    
    HouseSearchResult2LoadMoreCallback(HouseSearchResult2Activity activity) {
        this.activity =  activity;
    }
    
    @Override
    public final void onSucceed(final Object result) {
        final HouseWrapper houseWrapper = (HouseWrapper) result;
        // Cleared on every outcome, failure included, so that the scroll listener's guard lets the
        // next page request through.
        activity.dataLoaded = false;
        if (null != houseWrapper.getResponse() && 0 != houseWrapper.getResponse().size()) {
            activity.houses.addAll(houseWrapper.getResponse());
            activity.listAdapter.setItems(activity.houses);
        } else {
            activity.loadMoreView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.showNoMoreData();
        }
    }

    @Override
    public final void onFail(String msg) {
        activity.dataLoaded = false;
        UiUtils.showToastOnUiThread(activity, msg);
    }

}
