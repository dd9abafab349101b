package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Requests the next page of houses when the list asks for more. It skips the request without an
 * adapter, during a running load, after hasMore marked the end, or while the adapter is empty.
 */
final class SamePriceLoadMoreListener implements RefreshCallback {
    final DetailInfoSamePriceLoupanActivity activity;

    SamePriceLoadMoreListener(DetailInfoSamePriceLoupanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (activity.adapter == null || activity.isLoading
                || activity.hasMore || activity.adapter.getCount() == 0) {
            return;
        }
        // isLoading is set first so that repeated triggers are ignored until
        // SamePriceLoupanDataListener clears it.
        activity.isLoading = true;
        activity.loadMoreHouses();
    }
}
