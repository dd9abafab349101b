package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

/**
 * Newest Dynamic limited scroll listener for the user comment list.
 */
final class NewestDynamicScrollListener implements AbsListView.OnScrollListener {
	final NewestDynamicDetailActivity activity;

	NewestDynamicScrollListener(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops, the limit is the bar height, as during scrolling.
		if ((activity.headerView.getTop() + activity.headerView.getHeight()) <= activity.bottomBar.getHeight()) {
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else {
			activity.bottomBar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if ((activity.headerView.getTop() + activity.headerView.getHeight()) <= activity.bottomBar.getHeight()) {
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else {
			activity.bottomBar.setVisibility(View.INVISIBLE);
		}
	}
}
