package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * Newest dynamic refresh listener for the user comment list.
 */
final class NewestDynamicRefreshListener implements ViewActionListener<ListView> {
	final NewestDynamicDetailActivity activity;

	NewestDynamicRefreshListener(NewestDynamicDetailActivity newestDynamicDetailActivity) {
		activity = newestDynamicDetailActivity;
	}

	/**
	 * Refresh comments.
	 */
	@Override
	public void onAction() {
		// Pull-down refresh reloads the comments through the activity.
		activity.loadComments();
	}
}
