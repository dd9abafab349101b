/*
 * Handles each next-page result for SearchHouseActivity2 and first clears refreshing so that
 * another page may be requested. A non-empty page is appended to the shared houses list, and the
 * adapter is given the grown list.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SearchHouseActivity2LoadCallback implements Callback {
	final SearchHouseActivity2 activity;

	SearchHouseActivity2LoadCallback(final SearchHouseActivity2 searchHouseActivity2) {
		this.activity = searchHouseActivity2;
	}

	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;

		activity.refreshing = false;

		if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
			activity.loadingView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			// This runs when the response is null or empty. Setting loadingMore makes
			// SearchHouseActivity2LoadMoreListener stop asking for pages, and the footer switches
			// from its loading view to its empty view.
			activity.loadingMore = true;
		} else {
			activity.houses.addAll(wrapper.getResponse());
			activity.adapter.setItems(activity.houses);
		}
	}

	public final void onFail(String error) {
		activity.refreshing = false;
		UiUtils.showToastOnUiThread(activity, StringHelper.feedbackContent(error));
	}
}
