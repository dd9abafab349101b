package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * News item loading more listener for the news push list view.
 */
final class NewsPushLoadMoreListener implements RefreshCallback {
	final NewsPushListActivity activity;

	NewsPushLoadMoreListener(NewsPushListActivity newsPushListActivity) {
		activity = newsPushListActivity;
	}

	@Override
	public void onRefresh() {
		// Load-more requests are passed straight to the activity.
		activity.loadMoreNews();
	}
}
