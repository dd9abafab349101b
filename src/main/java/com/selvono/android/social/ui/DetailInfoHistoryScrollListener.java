/*
 * Loads the next history page when the list reaches its end. It does nothing if the adapter is
 * missing, a load is already running (hasMore), the end was reached (isLoadingMore) or the list is
 * empty.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class DetailInfoHistoryScrollListener implements RefreshCallback {
	final DetailInfoHistoryActivity activity;

	DetailInfoHistoryScrollListener(DetailInfoHistoryActivity detailinfohistoryactivity) {
		activity = detailinfohistoryactivity;
	}

	@Override
	public final void onRefresh() {
		if (activity.historyAdapter != null && !activity.hasMore) {
			if (activity.isLoadingMore)
				return;
			if (activity.historyAdapter.getCount() == 0)
				return;
			activity.hasMore = true;
			activity.loadMoreHistory();
		}
	}
}
