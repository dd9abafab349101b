package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Asks DiscountAndOpenedListActivity for its next page when the list requests more. It does
 * nothing without an adapter, during a running load, after hasMore marked the end, or while the
 * adapter is empty.
 */
final class DiscountOpenedLoadMoreListener implements RefreshCallback {
    final DiscountAndOpenedListActivity activity;

    DiscountOpenedLoadMoreListener(DiscountAndOpenedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (activity.adapter == null || activity.isLoading
                || activity.hasMore || activity.adapter.getCount() == 0) {
            return;
        }
        // isLoading is raised first so that repeated triggers are ignored until a result callback
        // lowers it.
        activity.isLoading = true;
        activity.loadMoreData();
    }
}
