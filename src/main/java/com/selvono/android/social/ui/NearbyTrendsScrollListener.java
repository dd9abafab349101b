/*
 * On every scroll, shows emptyContainer while headerView's bottom edge sits above the height of
 * headerContainer, and otherwise makes it INVISIBLE, which keeps its layout space.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

final class NearbyTrendsScrollListener implements AbsListView.OnScrollListener {
    final NearbyTrends2Activity activity;

    NearbyTrendsScrollListener(NearbyTrends2Activity activity) {
        this.activity = activity;
    }

    public final void onScrollStateChanged(AbsListView view,
            int scrollState) {
    }

    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // E.g. a headerView top of -80 and height of 100 give a bottom of 20; with headerContainer
        // 48 high, 20 < 48, so emptyContainer shows.
        if (this.activity.headerView.getTop()
                + this.activity.headerView.getHeight() < this.activity
                .headerContainer.getHeight())
            this.activity.emptyContainer.setVisibility(
                    View.VISIBLE);
        else
            this.activity.emptyContainer.setVisibility(
                    View.INVISIBLE);
    }
}
