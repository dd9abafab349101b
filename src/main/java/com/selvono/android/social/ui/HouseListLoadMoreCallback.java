/*
 * Handles a next-page response for MyAddHouseListActivity. A non-empty page is appended to houses,
 * and the whole list is set on the adapter again. An empty or null page swaps the loading footer
 * for the empty view and marks that no more data remains. Both outcomes clear the loading flag
 * that HouseListLoadMoreListener sets.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class HouseListLoadMoreCallback implements Callback {
    HouseListLoadMoreCallback(MyAddHouseListActivity activity){
        this.activity = activity;
    }
    
    final MyAddHouseListActivity activity;

    @Override
    public void onSucceed(Object result) {
        HouseExWrapper wrapper = (HouseExWrapper)result;
        activity.hideLoading();
        activity.loading = false;
        if (wrapper.getResponse() != null
                && wrapper.getResponse().size() != 0) {
            activity.houses.addAll(wrapper.getResponse());
            activity.adapter.setItems(activity.houses);
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.markNoMoreData();
        }
        
    }

    @Override
    public void onFail(String message) {
        // loading is cleared on failure too, so a later scroll can retry the page.
        activity.onLoadFailed();
        activity.loading = false;
        UiUtils.showToastOnUiThread(activity, message);
    }
    
}
