/*
 * Handles a full reload of the browsing history. On success it resets the loading flags, ends the
 * pull-to-refresh, replaces the contents of historyList with the returned entries and picks the
 * footer state. On failure it hides the list, shows the content view with the activity as its
 * click handler so a tap can retry, and shows the error as a toast.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseRecentlyBrowseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class DetailInfoHistoryRefreshCallback implements Callback {
	final DetailInfoHistoryActivity activity;

	DetailInfoHistoryRefreshCallback(DetailInfoHistoryActivity historyActivity) {
		activity = historyActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		HouseRecentlyBrowseWrapper wrapper = (HouseRecentlyBrowseWrapper) result;
		activity.isLoadingMore = false;
		activity.isRefreshing = false;
		activity.isLoaded = false;
		activity.hideAll();
		activity.listView.onRefreshComplete();
		// Fewer than 10 entries, or a null response, is taken as the last page: isLoadingMore is
		// set to stop scroll loads and the footer shows the empty view. With 10 or more entries
		// the loading view stays visible.
		if (wrapper.getResponse() == null
				|| wrapper.getResponse().size() < 10) {
			activity.isLoadingMore = true;
			activity.loadingView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
		}
		// The existing list is cleared rather than replaced, so DetailInfoHistoryNextPageCallback
		// keeps appending to the same list object.
		activity.historyList.clear();
		if (wrapper.getResponse() != null) {
			activity.historyList
					.addAll(wrapper.getResponse());
		}
		activity.historyAdapter.setItems(activity.historyList);
		activity.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFail(String msg) {
		activity.isLoaded = true;
		activity.isRefreshing = false;
		activity.listView.onRefreshComplete();
		activity.listView.setVisibility(View.GONE);
		activity.showContent();
		activity.contentView.setOnClickListener(activity);
		UiUtils.showToastOnUiThread(activity, msg);
	}
}
