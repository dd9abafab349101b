package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.ItemActionListener;

final class Trends2LoadMoreListener implements ItemActionListener {

    final Trends2Activity activity;

    Trends2LoadMoreListener(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // isRefreshing blocks overlapping refreshes. It has to be reset once a refresh ends, or
        // refresh stays blocked.
        if (!activity.isRefreshing) {
            activity.isRefreshing = true;
            activity.dynamicService.getMyDynamics(activity, activity.dynamicListCallback);
        }
    }

    @Override
    public final void onLoadMore() {
        // Load more runs only with a non-empty adapter and with neither isLoadingMore nor
        // noMoreData set. isLoadingMore is set before the request.
        if (activity.trendsAdapter != null && !activity.isLoadingMore && !activity.noMoreData
            && activity.trendsAdapter.getCount() != 0) {
            activity.isLoadingMore = true;
            activity.dynamicService.getFavoriteDynamics(activity, activity.dynamicWrapperCallback);
        }
    }
}
