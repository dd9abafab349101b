package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

/**
 * Simple drop-down refresh listener for the news push list view.
 */
final class NewsPushRefreshListener implements ViewActionListener<ListView> {
	final NewsPushListActivity activity;

	NewsPushRefreshListener(NewsPushListActivity newsPushListActivity) {
		activity = newsPushListActivity;
	}

	@Override
	public void onAction() {
		// Pull-down refresh asks the activity to request the news again.
		activity.requestNews();
	}
}
