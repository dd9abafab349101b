/*
 * A load-more gesture on the attention list only calls the static reset of the activity; no
 * request is made here.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

/**
 * Load-more listener for the owner attention list view.
 */
final class OwnerAttentionLoadMoreListener implements RefreshCallback {
	final OwnerAttentionCircleListActivity activity;

	OwnerAttentionLoadMoreListener(OwnerAttentionCircleListActivity attentionCircleListActivity) {
		activity = attentionCircleListActivity;
	}

	@Override
	public void onRefresh() {
		OwnerAttentionCircleListActivity.reset();
	}
}
