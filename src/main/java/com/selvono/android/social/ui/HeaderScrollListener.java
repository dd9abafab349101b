/*
 * Scroll listener for the house list that reads the header's top and height and the tip view's
 * height on each scroll; scroll-state changes do nothing.
 */
package com.selvono.android.social.ui;

import android.widget.AbsListView;

final class HeaderScrollListener implements AbsListView.OnScrollListener {
	HeaderScrollListener(NewHouseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		activity.headerView.getTop();
		activity.headerView.getHeight();
		activity.tipView.getHeight();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	final NewHouseListActivity activity;
}
