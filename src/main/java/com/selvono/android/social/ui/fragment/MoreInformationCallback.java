/*
 * Callback for load-more requests: it ends the refresh state, clears loading, sets the footer
 * hints and hasMore, appends the new page to the fragment's list and caches the combined list.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class MoreInformationCallback implements Callback<InformationWrapper> {

	private final HomeInformationFragment fragment;
	
	MoreInformationCallback(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(InformationWrapper response) {
		fragment.informationList.setLastUpdatedLabel("最近更新　" + DateUtils.getCurrentTime());
		fragment.informationList.onRefreshComplete();
		fragment.loading = false;
		
		// The footer and hasMore follow the same full-page comparison as the first-page callbacks.
		if (response.getResponse().size() == UIHelper.defaultPageSize()) {
			fragment.moreHintView.setVisibility(View.VISIBLE);
			fragment.noMoreView.setVisibility(View.GONE);
			fragment.hasMore = false;
		} else {
			fragment.moreHintView.setVisibility(View.GONE);
			fragment.noMoreView.setVisibility(View.VISIBLE);
			fragment.hasMore = true;
		}
		
		// Appends in place, so informations must already hold a list from a first-page load.
		fragment.informations.addAll(response.getResponse());
		
		MainActivity.pageLoaded[fragment.pageIndex - 1] = fragment.hasMore;
		// The cache slot points to the same combined list that the adapter receives.
		MainActivity.pagesCache[fragment.pageIndex - 1] = fragment.informations;

		fragment.informationAdapter.setItems(fragment.informations);
	}

	@Override
	public void onFail(String error) {
		// On failure pageNumber keeps its incremented value. Only loading and the refresh state
		// are reset, and the error is shown as a toast.
		fragment.loading = false;
		fragment.informationList.onRefreshComplete();
		UiUtils.showToastOnUiThread(fragment.activity, error);
	}
}
