/*
 * Handles a next-page result for NearbyHousesActivity the same way as a load-more. A non-empty
 * page is appended and rebound, while a null or empty page reveals the empty view, hides the
 * loading view and sets searching to stop paging.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NearbyHousesNextPageCallback implements Callback {
    final NearbyHousesActivity activity;

    NearbyHousesNextPageCallback(NearbyHousesActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        HouseWrapper wrapper = (HouseWrapper) result;
        // Clearing loadingMore first, and again in onFail, lets NearbyHousesLoadMoreListener issue
        // the next request.
        this.activity.loadingMore = false;
        if ((wrapper.getResponse() != null)
                && (wrapper.getResponse().size() != 0)) {
            activity.houses.addAll(wrapper.getResponse());
            activity.adapter.setItems(activity.houses);
            return;
        }
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
        this.activity.searching = true;
    }

    public final void onFail(String message) {
        this.activity.loadingMore = false;
        UiUtils.showToastOnUiThread(activity, message);
    }
}
