/*
 * Requests the next page of SearchHouseActivity results with moreCallback when the adapter has
 * rows, no request is in flight and loadingMore is not set.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class SearchHouseLoadMoreListener implements RefreshCallback {
	final SearchHouseActivity activity;

	SearchHouseLoadMoreListener(final SearchHouseActivity searchHouseActivity) {
		this.activity = searchHouseActivity;
	}

	public final void onRefresh() {
		if (activity.adapter != null && !activity.refreshing
				&& !activity.loadingMore && activity.adapter.getCount() != 0) {
			activity.refreshing = true;
			activity.houseService.searchHousesNextPage(activity, activity.moreCallback);
		}
	}

}
