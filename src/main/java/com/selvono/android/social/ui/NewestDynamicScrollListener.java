package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AbsListView;

import com.selvono.android.social.model.util.UiUtils;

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
		// When scrolling stops, the bar appears only if the header bottom is at least 50 dip above
		// the bar height. For example, a 100 px bar at 1.5 density gives 100 - 75 = 25 px. During
		// scrolling the limit is the bar height alone.
		if ((activity.headerView.getTop() + activity.headerView.getHeight()) <= activity.bottomBar.getHeight() - UiUtils.dipToPx(activity.activity, 50.0F)) {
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
