/*
 * Drives TrendsTalkActivity's list requests. onRefresh clears hasMore and requests the dynamic
 * detail with -1, unless loaded shows a refresh is already pending; TrendsTalkRefreshCallback
 * clears loaded on both outcomes.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.ItemActionListener;

final class TrendsTalkPageListener implements ItemActionListener {
    final TrendsTalkActivity activity;

    TrendsTalkPageListener(TrendsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (activity.hasMore) {
            activity.hasMore = false;
        }
        if (!activity.loaded) {
            activity.loaded = true;
            activity.dynamicService.getDynamicDetail(activity, activity.cityDynamicsCallback, -1);
        }
    }

    @Override
    public final void onLoadMore() {
        // Load-more needs an adapter with items, no page in flight and loading false; loading is
        // set once a short or empty page arrives.
        if (activity.adapter != null && !activity.refreshing && !activity.loading && activity.adapter.getCount() != 0) {
            activity.refreshing = true;
            activity.dynamicService.getRecentDynamics(activity, activity.dynamicCallback);
        }
    }
}
