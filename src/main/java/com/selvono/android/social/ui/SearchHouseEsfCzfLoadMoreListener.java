/*
 * Picks how to fetch the next page of SearchHouseForNewEsfCzfActivity results from the static
 * searchType. Type 1 pages the houses list through houseService with moreCallback, while types 2
 * and 3 page through the activity's loadPage with searchCallback. Each branch first creates its
 * adapter if it is missing, then sets refreshing before requesting, so a second event waits for
 * the callback to clear it.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.adapter.HouseDetailListAdapter;
import com.selvono.android.social.ui.adapter.SecondHandHouseAdapter;
import com.selvono.android.social.ui.widget.RefreshCallback;

final class SearchHouseEsfCzfLoadMoreListener implements RefreshCallback {
	final SearchHouseForNewEsfCzfActivity activity;

	SearchHouseEsfCzfLoadMoreListener(
			final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity) {
		this.activity = searchHouseForNewEsfCzfActivity;
	}

	public final void onRefresh() {
		switch (SearchHouseForNewEsfCzfActivity.searchType) {
		case 1:

			if (activity.adapter == null) {
				activity.adapter = new HouseDetailListAdapter(activity,
						activity.houses);
			}
			// Type 1 also needs at least one row, so an empty list never triggers a next-page
			// request.
			if (!activity.refreshing && !activity.loadingMore
					&& activity.adapter.getCount() != 0) {
				activity.refreshing = true;
				activity.houseService.searchHousesNextPage(activity, activity.moreCallback);
			}
			break;
		case 2:
			if (activity.esfAdapter == null) {

				activity.esfAdapter = new SecondHandHouseAdapter(
						activity.activity, activity.esfItems);
			}
			// Types 2 and 3 do not check the row count, so they can request a page while esfItems
			// is empty.
			if (!activity.refreshing && !activity.loadingMore) {
				activity.refreshing = true;
				activity.loadPage(activity.activity, activity.searchCallback);
			}

			break;
		case 3:

			if (activity.esfAdapter == null) {

				activity.esfAdapter = new SecondHandHouseAdapter(
						activity.activity, activity.esfItems);
			}
			if (!activity.refreshing && !activity.loadingMore) {
				activity.refreshing = true;
				activity.loadPage(activity.activity, activity.searchCallback);
			}
			break;

		// Any other searchType value requests nothing.
		default:
			break;
		}
		return;

	}
}
