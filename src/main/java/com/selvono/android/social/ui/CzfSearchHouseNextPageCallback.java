/*
 * Appends a further page of search results to the house list in CzfSearchHouseActivity, or marks
 * the end of the results when a page comes back empty.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.model.entity.EsfRealListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;

final class CzfSearchHouseNextPageCallback implements Callback {

	final CzfSearchHouseActivity activity;

	CzfSearchHouseNextPageCallback(CzfSearchHouseActivity searchActivity) {
		activity = searchActivity;
	}

	@Override
	public final void onSucceed(Object result) {
		EsfRealListWrapper wrapper = (EsfRealListWrapper) result;
		// Cleared on both success and failure so the load-more listener can fire again.
		activity.isLoading = false;
		if (wrapper.getResponse() == null
				|| wrapper.getResponse().getData().size() == 0) {
			// A null response or an empty page replaces the footer's loading view with the empty
			// view and sets hasMore, which stops further load-more requests.
			activity.loadingView.setVisibility(View.GONE);
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.hasMore = true;
		} else {
			activity.houseList.addAll(wrapper.getResponse().getData());
			activity.resultAdapter.setItems(activity.houseList);
		}
	}

	@Override
	public final void onFail(String msg) {
		activity.isLoading = false;
		UiUtils.showToastOnUiThread(activity, msg);
	}
}
