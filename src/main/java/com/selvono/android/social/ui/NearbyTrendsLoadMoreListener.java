/*
 * Requests the next trends page when the list end is reached. It runs only if the adapter has
 * items, no page is in flight (hasMore) and paging is not stopped (refreshing); hasMore is set
 * first to block repeats.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class NearbyTrendsLoadMoreListener implements RefreshCallback {
    final NearbyTrends2Activity activity;

    NearbyTrendsLoadMoreListener(NearbyTrends2Activity activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        if ((this.activity.adapter != null) && (!this.activity.hasMore)
                && (!this.activity.refreshing)
                && (this.activity.adapter.getCount() != 0)) {
            this.activity.hasMore = true;
            this.activity.loadMoreTrends();
        }
    }
}
