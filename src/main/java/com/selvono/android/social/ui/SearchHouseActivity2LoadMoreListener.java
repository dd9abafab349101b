/*
 * When the list asks for more, this requests the next city-scoped page only if the adapter exists
 * and has rows, no request is in flight, and loadingMore has not marked the last page.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class SearchHouseActivity2LoadMoreListener implements RefreshCallback {
	final SearchHouseActivity2 activity;

	SearchHouseActivity2LoadMoreListener(final SearchHouseActivity2 searchHouseActivity2) {
		this.activity = searchHouseActivity2;
	}

	public final void onRefresh() {
		if (activity.adapter != null && !activity.refreshing
				&& !activity.loadingMore && activity.adapter.getCount() != 0) {
			// Setting refreshing before the call makes repeat refresh events do nothing until the
			// load callback clears it.
			activity.refreshing = true;
			activity.houseService.searchHousesByCityNextPage(activity, activity.pageCallback);
		}
	}
}
