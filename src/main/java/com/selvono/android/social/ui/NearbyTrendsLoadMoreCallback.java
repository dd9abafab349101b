/*
 * Appends a further page of trends to NearbyTrends2Activity. A null or empty page instead hides
 * the loading footer, shows errorView3 and sets refreshing, which stops
 * NearbyTrendsLoadMoreListener until a refresh clears it.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseExWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class NearbyTrendsLoadMoreCallback implements Callback {
    final NearbyTrends2Activity activity;

    NearbyTrendsLoadMoreCallback(NearbyTrends2Activity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
        HouseExWrapper wrapper = (HouseExWrapper) result;
        // hasMore marks a page in flight; it is cleared on success and on failure so the listener
        // can request again.
        activity.hasMore = false;
        if ((wrapper.getResponse() != null)
                && (wrapper.getResponse().size() != 0)) {
            final int start = activity.houses.size();
            activity.houses.addAll(wrapper.getResponse());
            // Same rule as on refresh: an isTalk item first in the appended page is removed.
            if ((activity.houses.size() > start)
                    && (activity.houses.get(start).getIsTalk() == 1))
                activity.houses.remove(start);
            activity.adapter.setItems(
                    activity.houses);
            return;
        }
        activity.loadingView
                .setVisibility(View.GONE);
        activity.errorView3
                .setVisibility(View.VISIBLE);
        activity.refreshing = true;
    }

    public final void onFail(String message) {
        activity.hasMore = false;
        UiUtils.showToastOnUiThread(activity, message);
    }
}
