/*
 * Pages CircleSelectActivity's house list. onScroll records the last visible row index in
 * currentPage; when the scroll state changes with that index at or past the adapter's count,
 * loadHouses runs for the selected district.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.AbsListView;

final class SelectScrollListener implements AbsListView.OnScrollListener {

	SelectScrollListener(CircleSelectActivity circleselectactivity) {
		this.activity = circleselectactivity;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (this.activity.houseAdapter != null && this.activity.currentPage >= this.activity.houseAdapter.getCount()) {
			this.activity.loadHouses(this.activity.selectedPosition);
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With row 10 first and 6 rows visible, currentPage becomes 15.
		this.activity.currentPage = (firstVisibleItem + visibleItemCount) - 1;
	}

	final CircleSelectActivity activity;
}
