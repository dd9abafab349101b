package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.House;
import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NewHouseLoadMoreCallback implements Callback {
    final NewHouseListActivity activity;

    NewHouseLoadMoreCallback(NewHouseListActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        HouseWrapper wrapper = (HouseWrapper) result;
        // hasMore is the in-flight flag and is cleared before the response is checked.
        activity.hasMore = false;
        if ((wrapper.getResponse() != null)
                && (wrapper.getResponse().size() != 0)) {
            activity.loadingView.setVisibility(View.GONE);
            final int start = activity.houseList.size();
            activity.houseList
                    .addAll(wrapper.getResponse());
            // As on refresh, an isTalk item first in the appended page is removed.
            if ((activity.houseList.size() > start)
                    && (((House) activity.houseList.get(start)).getIsTalk() == 1))
                activity.houseList.remove(start);
            activity.houseListAdapter
                    .setItems(activity.houseList);
        } else {
            // A null or empty page switches to the no-more view and stops paging (noMoreData).
            activity.moreView.setVisibility(View.GONE);
            activity.noMoreView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.noMoreData = true;
        }
    }

    public final void onFail(String message) {
        // Failure ends the loading state before clearing hasMore, then shows the error.
        activity.hideLoading();
        activity.hasMore = false;
        UiUtils.showToastOnUiThread(activity, message);
    }
}
