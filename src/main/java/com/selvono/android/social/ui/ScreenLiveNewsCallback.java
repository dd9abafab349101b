/*
 * Replaces the live screen's news items with each response and hands them to the adapter, then
 * ends the pull-to-refresh. A failure only ends the refresh and keeps the old items.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.ScreenLiveNewsWrapper;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;

final class ScreenLiveNewsCallback implements Callback {
    final ActivityScreenLive2 activity;

    ScreenLiveNewsCallback(ActivityScreenLive2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object data) {
        final ScreenLiveNewsWrapper wrapper = (ScreenLiveNewsWrapper) data;
        // The list is created on first use and cleared on later calls, so the same object is
        // reused, and an empty response leaves it empty.
        if (activity.screenLiveList == null) {
            activity.screenLiveList = new ArrayList<>();
        }
        activity.screenLiveList.clear();
        if (wrapper.getResponse().size() > 0) {
            activity.screenLiveList.addAll(wrapper.getResponse());
        }
        activity.screenLiveAdapter.setItems(activity.screenLiveList);
        activity.pullToRefreshList.onRefreshComplete();

    }

    @Override
    public final void onFail(String message) {
        activity.pullToRefreshList.onRefreshComplete();

    }
}
