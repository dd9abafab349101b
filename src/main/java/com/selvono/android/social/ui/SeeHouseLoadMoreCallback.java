/*
 * Appends a further page of viewing records to MySeeHouseListActivity's seeHouses and clears the
 * loading flag that SeeHouseLoadMoreListener sets. An empty or null page hides the loading footer,
 * shows the empty view and marks that no more data remains.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.SeeHouse;
import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class SeeHouseLoadMoreCallback implements Callback {
    
    SeeHouseLoadMoreCallback(MySeeHouseListActivity activity){
        this.activity = activity;
    }
    
    final MySeeHouseListActivity activity;
    @Override
    public void onSucceed(Object result) {
        SeeHouseWrapper wrapper = (SeeHouseWrapper)result;
        activity.hideLoading();
        activity.loading = false;
        if (wrapper.getResponse() != null
                && wrapper.getResponse().size() != 0) {
            activity.seeHouses.addAll(wrapper.getResponse());
            // Walks the whole list, not only the new page, setting every record to not expired and
            // applied before the adapter receives it.
            for(int i=0; i<activity.seeHouses.size(); i++){
                ((SeeHouse) activity.seeHouses.get(i)).setIsExpired(false);
                ((SeeHouse) activity.seeHouses.get(i)).setIsApply(true);
            }
            activity.adapter.setItems(activity.seeHouses);
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.markNoMoreData();
            
        }
    }

    @Override
    public void onFail(String message) {
        activity.onLoadFailed();
        // Cleared on failure too, so a later scroll can retry the page.
        activity.loading = false;
        UiUtils.showToastOnUiThread(activity.activity, message);
    }
    
}
