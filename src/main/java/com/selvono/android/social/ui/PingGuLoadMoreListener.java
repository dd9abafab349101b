/*
 * Starts loading the next page when the list asks for more, but only if the adapter exists and
 * holds items, hasMore is false and isLoading is false.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class PingGuLoadMoreListener implements RefreshCallback {

	PingGuLoadMoreListener(EsfPingGuXQActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (activity.adapter != null && !activity.hasMore && !activity.isLoading
				&& activity.adapter.getCount() != 0) {
			// Set before the load begins, so further refresh calls are ignored until something
			// clears it.
			activity.hasMore = true;
			activity.loadCommunityPage(activity, activity.refreshListener);
		}
	}

	final EsfPingGuXQActivity activity;
}
