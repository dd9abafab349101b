package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class NearbyHousesLoadMoreListener implements RefreshCallback {
    final NearbyHousesActivity activity;

    NearbyHousesLoadMoreListener(NearbyHousesActivity paramNearbyHousesActivity) {
        this.activity = paramNearbyHousesActivity;
    }

    public final void onRefresh() {
        // Requests only when nothing is loading, paging has not ended and the list already has
        // items. loadingMore is set before the call to block duplicate requests.
        if ((this.activity.adapter != null) && (!this.activity.loadingMore) && (!this.activity.searching) && (this.activity.adapter.getCount() != 0)) {
        	this.activity.loadingMore = true;
        	this.activity.houseService.loadNearbyHousesNextPage(this.activity, this.activity.refreshCallback);
        }
    }
}
