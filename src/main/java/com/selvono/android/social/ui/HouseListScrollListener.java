/*
 * Load-more trigger for the agent list, called when the list widget asks for more items.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class HouseListScrollListener implements RefreshCallback {

    private final EsfJJRListActivity activity;

    HouseListScrollListener(EsfJJRListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A request is made only when the adapter exists and has items, and neither loadingMore
        // nor hasMore is set. loadingMore is set before the request, so repeated triggers wait for
        // the callback.
        if (activity.listAdapter != null && activity.loadingMore == false
                && activity.hasMore == false
                && activity.listAdapter.getCount() != 0) {
            activity.loadingMore = true;
            activity.refreshList(activity, activity.refreshCallback);
        }

    }

}
