/*
 * Reloads the browsing history when the list's action fires. isRefreshing guards the reload so a
 * second trigger during a load does nothing, and DetailInfoHistoryRefreshCallback clears the flag
 * when the load ends.
 */
package com.selvono.android.social.ui;

import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class DetailInfoHistoryLoadMoreListener implements
		ViewActionListener<ListView> {
	final DetailInfoHistoryActivity activity;

	DetailInfoHistoryLoadMoreListener(
			DetailInfoHistoryActivity detailinfohistoryactivity) {
		activity = detailinfohistoryactivity;
	}

	@Override
	public final void onAction() {
		if (!activity.isRefreshing) {
			activity.isRefreshing = true;
			activity.loadHistory();
		}
	}
}
