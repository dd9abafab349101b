/*
 * Pull-to-load handler that requests the next page of houses. It does nothing if the adapter is
 * missing or empty, if noMoreData is set, or if hasMore is already set.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class LoadMoreTrigger implements RefreshCallback {
	final NewHouseListActivity activity;

	LoadMoreTrigger(NewHouseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if ((activity.houseListAdapter == null) || (activity.hasMore)
				|| (activity.noMoreData)
				|| (activity.houseListAdapter.getCount() == 0)) {
			return;
		}
		// Setting hasMore before the request makes further onRefresh calls return early while it
		// stays true.
		activity.hasMore = true;
		activity.houseService.searchHousesNextPage(activity, activity.loadMoreCallback);
	}
}
