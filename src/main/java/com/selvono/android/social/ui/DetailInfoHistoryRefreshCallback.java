package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseRecentlyBrowseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

/**
 * Handles a full reload of the browse history list.
 */
final class DetailInfoHistoryRefreshCallback implements Callback {
	final DetailInfoHistoryActivity activity;

	DetailInfoHistoryRefreshCallback(DetailInfoHistoryActivity detailinfohistoryactivity) {
		activity = detailinfohistoryactivity;
	}

	@Override
	public final void onSucceed(Object obj) {
		HouseRecentlyBrowseWrapper housererecentlybrowsewrapper = (HouseRecentlyBrowseWrapper) obj;
		// Every paging and loading flag is reset here, so both the scroll listener and the
		// pull-to-refresh listener work again.
		activity.isLoadingMore = false;
		activity.isRefreshing = false;
		activity.isLoaded = false;
		activity.hideAll();
		activity.listView.onRefreshComplete();
		// Fewer than 10 items is treated as the last page. isLoadingMore set to true makes
		// DetailInfoHistoryScrollListener skip further loads.
		if (housererecentlybrowsewrapper.getResponse() == null
				|| housererecentlybrowsewrapper.getResponse().size() < 10) {
			activity.isLoadingMore = true;
			activity.loadingView.setVisibility(8);
			activity.emptyView.setVisibility(View.VISIBLE);
		} else {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(8);
		}
		// Clears and refills the same historyList instance instead of replacing it.
		activity.historyList.clear();
		if (housererecentlybrowsewrapper.getResponse() != null) {
			activity.historyList
					.addAll(housererecentlybrowsewrapper.getResponse());
		}
		activity.historyAdapter.setItems(activity.historyList);
		activity.listView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onFail(String msg) {
		// On failure the list is hidden, the content view is shown, and its taps are routed to the
		// activity.
		activity.isLoaded = true;
		activity.isRefreshing = false;
		activity.listView.onRefreshComplete();
		activity.listView.setVisibility(8);
		activity.showContent();
		activity.contentView.setOnClickListener(activity);
		UiUtils.showToastOnUiThread(activity, msg);
	}
}
