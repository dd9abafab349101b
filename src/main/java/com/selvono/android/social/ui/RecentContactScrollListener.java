/*
 * Asks the activity for the next page whenever the scroll state changes, using the last visible
 * position recorded by onScroll.
 */
package com.selvono.android.social.ui;

import android.widget.AbsListView;

final class RecentContactScrollListener implements AbsListView.OnScrollListener {

	final RecenltyContactActivity activity;
	
	RecentContactScrollListener(RecenltyContactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.totalPages >= activity.adapter.getCount()) {
			RecenltyContactActivity.loadNextPage(activity);
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Stores the index of the last visible row. For example, a first visible item of 10 with 8
		// rows visible gives 17.
		activity.totalPages = ((firstVisibleItem + visibleItemCount) - 1);
	}
}
