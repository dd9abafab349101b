/*
 * Starts the next-page search when the list asks for more. This happens only if the adapter
 * exists, no load is running, the end has not been reached (hasMore false) and the list already
 * has rows.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class CzfSearchHouseLoadMoreListener implements RefreshCallback {
	final CzfSearchHouseActivity activity;

	CzfSearchHouseLoadMoreListener(CzfSearchHouseActivity czfsearchhouseactivity) {
		activity = czfsearchhouseactivity;
	}

	@Override
	public final void onRefresh() {
		if (activity.resultAdapter != null && !activity.isLoading
				&& !activity.hasMore) {
			if (activity.resultAdapter.getCount() == 0)
				return;
			// Set before the request so repeated triggers are ignored until the next-page callback
			// clears it.
			activity.isLoading = true;
			activity.executeSearch(activity, activity.loadMoreCallback);
		}
	}
}
