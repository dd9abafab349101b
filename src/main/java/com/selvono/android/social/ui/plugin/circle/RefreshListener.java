/*
 * Pull-to-refresh action for the comment list: each pull calls the activity's loadComments.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class RefreshListener implements ViewActionListener<ListView> {
	final DynamicCommentListActivity activity;

	RefreshListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		activity.loadComments();
	}
}
