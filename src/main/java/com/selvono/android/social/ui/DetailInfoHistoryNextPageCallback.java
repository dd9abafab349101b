/*
 * Handles a further page of browsing history. A non-empty page is appended to historyList and
 * passed to the adapter, while a null or empty page switches the footer to the empty view.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseRecentlyBrowseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DetailInfoHistoryNextPageCallback implements Callback {
	final DetailInfoHistoryActivity activity;

	DetailInfoHistoryNextPageCallback(DetailInfoHistoryActivity historyActivity) {
		activity = historyActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		HouseRecentlyBrowseWrapper wrapper = (HouseRecentlyBrowseWrapper) result;
		// hasMore acts as the in-flight flag for DetailInfoHistoryScrollListener, so both outcomes
		// clear it.
		activity.hasMore = false;
		if (wrapper.getResponse() == null
				|| wrapper.getResponse().size() == 0) {
			activity.loadingView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			// isLoadingMore set true marks the end of the history and blocks further
			// scroll-triggered loads.
			activity.isLoadingMore = true;
		} else {
			activity.historyList
					.addAll(wrapper.getResponse());
			activity.historyAdapter.setItems(activity.historyList);
		}
	}

	@Override
	public final void onFail(String msg) {
		activity.hasMore = false;
		UiUtils.showToastOnUiThread(activity, msg);
	}
}
