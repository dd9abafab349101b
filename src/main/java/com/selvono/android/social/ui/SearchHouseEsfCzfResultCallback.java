/*
 * Appends a further EsfRealListWrapper page to esfItems for the second-hand and rental lists and
 * pushes the grown list to the SecondHandHouseAdapter, creating it if none exists. A short page
 * sets loadingMore to end paging, and a full page clears loadingMore and refreshing.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.SecondHandHouseAdapter;
import com.selvono.android.social.ui.utils.UIHelper;

/**
 * 二手房/出租房的
 * 
 */
final class SearchHouseEsfCzfResultCallback implements Callback {
	final SearchHouseForNewEsfCzfActivity activity;

	SearchHouseEsfCzfResultCallback(
			final SearchHouseForNewEsfCzfActivity searchHouseForNewEsfCzfActivity) {
		this.activity = searchHouseForNewEsfCzfActivity;
	}

	public final void onSucceed(Object result) {
		EsfRealListWrapper wrapper = (EsfRealListWrapper) result;
		// The footer is hidden in both branches; only the flags differ. On a short page refreshing
		// is not cleared, but loadingMore alone already stops the load-more listener.
		if (wrapper.getResponse().getData().size() < UIHelper
				.defaultPageSize()) {
			activity.loadingMore = true;
			activity.footerView.setVisibility(View.GONE);
		} else {
			activity.loadingMore = false;
			activity.refreshing = false;
			activity.footerView.setVisibility(View.GONE);
		}
		activity.esfItems.addAll(wrapper.getResponse().getData());
		if (activity.esfAdapter == null) {
			activity.esfAdapter = new SecondHandHouseAdapter(
					activity.activity, activity.esfItems);
		}
		activity.esfAdapter.setItems(activity.esfItems);
	}

	public final void onFail(String error) {
		activity.refreshing = false;
		// Clearing refreshing lets the next scroll retry. The toast shows the raw error without
		// StringHelper.feedbackContent.
		UiUtils.showToastOnUiThread(activity.activity, error);

	}
}
