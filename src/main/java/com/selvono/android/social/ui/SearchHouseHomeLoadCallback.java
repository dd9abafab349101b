/*
 * Handles each next-page result for SearchHouseHomeActivity and first clears refreshing. A
 * non-empty page is appended to houses and given to the adapter.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.HouseWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class SearchHouseHomeLoadCallback implements Callback {
	final SearchHouseHomeActivity activity;

	SearchHouseHomeLoadCallback(final SearchHouseHomeActivity searchHouseHomeActivity) {
		this.activity = searchHouseHomeActivity;
	}

	public final void onSucceed(Object result) {
		HouseWrapper wrapper = (HouseWrapper) result;

		activity.refreshing = false;

		if (wrapper.getResponse() == null || wrapper.getResponse().size() == 0) {
			activity.loadingView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			// On a null or empty page, loadingMore stops SearchHouseHomeLoadMoreListener from
			// requesting more, and the footer shows its empty view instead of loading.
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
