/*
 * Replaces MySeeHouseListActivity's records with the first page and sets every record to not
 * expired and applied. Footer and empty-view visibility are then chosen from the page size. Unlike
 * SeeHouseLoadMoreCallback, it leaves the loading flag untouched.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

final class SeeHouseRefreshCallback implements Callback {
    
    SeeHouseRefreshCallback(MySeeHouseListActivity activity){
        this.activity = activity;
    }
    
    final MySeeHouseListActivity activity;
    @Override
    public void onSucceed(Object result) {
        SeeHouseWrapper wrapper = (SeeHouseWrapper)result;
        activity.hideLoading();
        // The empty state is settled before the list changes: a non-empty page hides it, and
        // otherwise the empty text is set with null.
        if (wrapper.getResponse() != null
                && wrapper.getResponse().size() > 0) {
            activity.hideEmptyState();
        } else {
            activity.setEmptyText(null);
        }
        // Cleared so a refresh drops rows from earlier pages; a null response leaves the list
        // empty.
        activity.seeHouses.clear();
        if (wrapper.getResponse() != null) {
            activity.seeHouses.addAll(wrapper.getResponse());
        }
        for(int i=0; i<activity.seeHouses.size(); i++){
            ((SeeHouse) activity.seeHouses.get(i)).setIsExpired(false);
            ((SeeHouse) activity.seeHouses.get(i)).setIsApply(true);
        }
        activity.adapter.setItems(activity.seeHouses);
        // A short page ends paging. With a page size of 10, 4 records marks no more data and shows
        // the empty view, while 10 records shows the loading footer so the next page can load.
        if (wrapper.getResponse() == null || wrapper.getResponse().size() < UIHelper
                .defaultPageSize()) {
            activity.markNoMoreData();
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFail(String message) {
        activity.onLoadFailed();
        UiUtils.showToastOnUiThread(activity.activity, message);
    }
    
}
