/*
 * Handles each further page of results for SearchHouseActivity and first clears refreshing. A
 * non-empty page is appended to houses, while an empty or null page swaps the footer to its empty
 * view and sets loadingMore so paging ends.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

/**
 * 搜索楼盘加载更多的回调
 *
 */
final class SearchHouseResultCallback implements Callback {
	final SearchHouseActivity activity;

	SearchHouseResultCallback(final SearchHouseActivity searchHouseActivity) {
		this.activity = searchHouseActivity;
	}

	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;

		activity.refreshing = false;

		if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
			activity.loadingView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.loadingMore = true;
		} else {
			activity.houses.addAll(wrapper.getResponse());
			activity.adapter.setItems(activity.houses);
		}
	}

	public final void onFail(String error) {
		activity.refreshing = false;
		// Failure clears refreshing so the user can retry by scrolling, and keeps loadingMore as
		// it was.
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));

	}
}
