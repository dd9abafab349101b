/*
 * Starts loading the next page when the list asks for more, but only if the adapter exists and
 * holds items, hasMore is false and isLoading is false.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class PublishXQLoadMoreListener implements RefreshCallback {

	PublishXQLoadMoreListener(EsfPublishXQActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (activity.adapter != null && !activity.hasMore && !activity.isLoading
				&& activity.adapter.getCount() != 0) {
			// Set before the fetch so repeated refresh calls are ignored; PublishXQMoreCallback
			// clears it again on success and on failure.
			activity.hasMore = true;
			activity.fetchCommunities(activity, activity.selectCallback);
		}
	}

	final EsfPublishXQActivity activity;
}
