/*
 * Requests the next keyword-search page for SearchHouseHomeActivity, but only when the adapter
 * exists and has rows, no request is in flight and loadingMore is not set.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class SearchHouseHomeLoadMoreListener implements RefreshCallback {
	final SearchHouseHomeActivity activity;

	SearchHouseHomeLoadMoreListener(final SearchHouseHomeActivity searchHouseHomeActivity) {
		this.activity = searchHouseHomeActivity;
	}

	public final void onRefresh() {
		if (activity.adapter != null && !activity.refreshing
				&& !activity.loadingMore
				&& activity.adapter.getCount() != 0) {
			activity.refreshing = true;
			activity.houseService.searchHousesNextPage(activity, activity.pageCallback);
		}
	}
}
