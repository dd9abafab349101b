/*
 * Pull and scroll handler for the owners-say list. onRefresh requests this loupan's dynamics with
 * cityDynamicCallback unless isLoadingMore shows a request already in flight.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.helper.ItemActionListener;

final class OwnersSayScrollListener implements ItemActionListener {
	final HouseDetailTheOwnersSayActivity activity;

	OwnersSayScrollListener(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onRefresh() {
		if (activity.isSwitchingCity) {
			activity.isSwitchingCity = false;
		}

		if (!activity.isLoadingMore) {
			activity.isLoadingMore = true;
			activity.dynamicService.getDynamicDetail(
					activity, activity.cityDynamicCallback,
					activity.loupanId);
		}
	}

	/**
	 * 正在滚动话题列表的处理
	 */
	@Override
	public final void onLoadMore() {
		if (activity.trendsAdapter == null) {
			return;
		}
		// isPlaceholder is set before the request and cleared by DynamicLoadCallback, so one page
		// request runs at a time. isRefreshing true marks the end of the data, and an empty
		// adapter blocks paging.
		if (!activity.isPlaceholder && !activity.isRefreshing
				&& activity.trendsAdapter.getCount() != 0) {
			activity.isPlaceholder = true;
			activity.dynamicService.getRecentDynamics(
					activity, activity.dynamicLoadCallback);
		}
	}
}
