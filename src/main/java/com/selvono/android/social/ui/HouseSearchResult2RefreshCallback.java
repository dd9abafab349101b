/*
 * Replaces the second house search list with a fresh first-page response and decides whether
 * paging stays open. A null response yields an empty list. A page shorter than
 * UIHelper.defaultPageSize() ends paging and shows the empty view, while a full page reopens it.
 * Success and failure both dismiss the progress dialog.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.ArrayList;

final class HouseSearchResult2RefreshCallback implements Callback {

    final HouseSearchResult2Activity activity;
    
    HouseSearchResult2RefreshCallback(HouseSearchResult2Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSucceed(final Object result) {
        final HouseWrapper houseWrapper = (HouseWrapper) result;
        // A new list drops every page that earlier load-more calls appended, so the adapter shows
        // only this response.
        activity.houses = new ArrayList<House>();
        if (houseWrapper.getResponse() != null) {
            activity.houses.addAll(houseWrapper.getResponse());
        }
        activity.listAdapter.setItems(activity.houses);
        
        // With a page size of 20, for example, a 20-item response keeps paging open, while 19
        // items or a null response closes it.
        if (houseWrapper.getResponse() == null
                || houseWrapper.getResponse().size() < UIHelper.defaultPageSize()) {
            activity.showNoMoreData();
            activity.loadMoreView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // A full page reopens paging after an earlier search's short one.
            activity.resultsShown = false;
            activity.loadMoreView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
        
        activity.progressDialog.dismiss();
    }

    @Override
    public final void onFail(String msg) {
        // On failure the list that is already shown stays unchanged.
        UiUtils.showToastOnUiThread(activity, msg);
        activity.progressDialog.dismiss();
    }

}
