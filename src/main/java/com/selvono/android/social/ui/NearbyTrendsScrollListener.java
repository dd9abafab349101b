package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

final class NearbyTrendsScrollListener implements AbsListView.OnScrollListener {
    final NearbyTrends2Activity activity;

    NearbyTrendsScrollListener(NearbyTrends2Activity paramNearbyTrends2Activity) {
        this.activity = paramNearbyTrends2Activity;
    }

    public final void onScrollStateChanged(AbsListView paramAbsListView,
            int paramInt) {
    }

    public final void onScroll(AbsListView paramAbsListView, int paramInt1,
            int paramInt2, int paramInt3) {
        // The floating bar appears once the bottom of the list header rises above the header bar's
        // height. For example, top -150 plus height 200 gives 50, which is below a 60 px bar.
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
