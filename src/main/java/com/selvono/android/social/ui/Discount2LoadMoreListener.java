package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Starts the next page load when the list asks for more. It skips the load when there is no
 * adapter, a load is running, hasMore marks the end, or the adapter is empty.
 */
final class Discount2LoadMoreListener implements RefreshCallback {
    final DiscountAndOpenedListActivity2 activity;

    Discount2LoadMoreListener(DiscountAndOpenedListActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (activity.adapter == null || activity.isLoading
                || activity.hasMore || activity.adapter.getCount() == 0) {
            return;
        }
        // isLoading is set before the call, so another trigger is ignored until a result callback
        // clears it.
        activity.isLoading = true;
        activity.loadMoreData();
    }
}
