package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Newest dynamic loading more content listener for the user comment list.
 */
final class NewestDynamicLoadMoreListener implements RefreshCallback {
	final NewestDynamicDetailActivity activity;

	NewestDynamicLoadMoreListener(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}

	/**
	 * Load more comments.
	 */
	@Override
	public void onRefresh() {
		// Load-more requests are passed straight to the activity.
		activity.loadMoreComments();
	}
}
