/*
 * A pull-down refresh on the attention list requests the circles again. OwnerAttentionLoadCallback
 * handles the result.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * Implementation for the drop-down refresh view action interface.
 */
final class OwnerAttentionRefreshListener implements ViewActionListener<ListView> {
	final OwnerAttentionCircleListActivity activity;

	OwnerAttentionRefreshListener(OwnerAttentionCircleListActivity attentionCircleListActivity) {
		activity = attentionCircleListActivity;
	}

	@Override
	public void onAction() {
		activity.requestCircles();
	}
}
