/*
 * Replaces MyAddHouseListActivity's houses with a freshly loaded first page and sets footer and
 * empty-view visibility from its size. A null response is treated like an empty one.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class HouseListRefreshCallback implements Callback {
    HouseListRefreshCallback(MyAddHouseListActivity activity){
        this.activity = activity;
    }
    
    final MyAddHouseListActivity activity;
    @Override
    public void onSucceed(Object result) {
        HouseExWrapper wrapper = (HouseExWrapper)result;
        activity.hideLoading();
        // Cleared before adding, so a refresh never keeps rows from earlier pages.
        activity.houses.clear();
        if (wrapper.getResponse() != null) {
            activity.houses.addAll(wrapper.getResponse());
        }
        activity.adapter.setItems(activity.houses);
        // A page shorter than UIHelper.defaultPageSize() is the last one. With a page size of 10,
        // 7 items marks no more data and shows the empty view, while 10 items keeps the loading
        // footer for further paging.
        if (wrapper.getResponse() == null || wrapper.getResponse().size() < UIHelper
                .defaultPageSize()) {            
            activity.markNoMoreData();
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
        // Runs after the page-size check and overrides it. With 0 items, both footer views end up
        // hidden and the empty text is set with null.
        if (wrapper.getResponse() == null
                || wrapper.getResponse().size() <= 0) {
            activity.setEmptyText(null);
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.hideEmptyState();
        }
    }

    @Override
    public void onFail(String message) {
        activity.onLoadFailed();
        UiUtils.showToastOnUiThread(activity, message);
    }
    
}
