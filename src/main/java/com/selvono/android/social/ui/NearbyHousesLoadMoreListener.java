/*
 * Fires when the list reaches its end and starts the next page of houses only when an adapter with
 * items exists, no page is in flight (loadingMore) and paging has not been stopped (searching).
 */
package com.selvono.android.social.ui;

import android.text.TextUtils;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class NearbyHousesLoadMoreListener implements RefreshCallback {
    final NearbyHousesActivity activity;

    NearbyHousesLoadMoreListener(NearbyHousesActivity activity) {
        this.activity = activity;
    }

    public final void onRefresh() {
        if ((this.activity.adapter != null) && (!this.activity.loadingMore) && (!this.activity.searching) && (this.activity.adapter.getCount() != 0)) {
        	// Setting loadingMore before the request blocks repeat triggers until a page callback
        	// clears it.
        	this.activity.loadingMore = true;
        	// With a keyword in the box the search's next page comes, else the nearby list's.
        	if (TextUtils.isEmpty(this.activity.searchInput.getText().toString().trim()))
        		this.activity.houseService.loadNearbyHousesNextPage(this.activity, this.activity.refreshCallback);
        	else
        		this.activity.houseService.searchHousesNextPage(this.activity, this.activity.searchResultCallback);
        }
    }
}
