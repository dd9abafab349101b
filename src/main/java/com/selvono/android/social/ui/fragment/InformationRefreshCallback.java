/*
 * First callback of the first-page request: it ends the pull-to-refresh state, clears loading,
 * sets the footer hints and hasMore, caches the page in MainActivity and replaces the list
 * contents.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.DateUtils;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class InformationRefreshCallback implements Callback<InformationWrapper> {

	private final HomeInformationFragment fragment;
	
	InformationRefreshCallback(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(InformationWrapper response) {
		// The label shows the current time after each completed load.
		fragment.informationList.setLastUpdatedLabel("最近更新　" + DateUtils.getCurrentTime());
		fragment.informationList.onRefreshComplete();
		fragment.loading = false;
		
		// A response exactly defaultPageSize long shows the "more" hint with hasMore false; a
		// shorter or longer one shows "no more" with hasMore true.
		if (response.getResponse().size() == UIHelper.defaultPageSize()) {
			fragment.moreHintView.setVisibility(View.VISIBLE);
			fragment.noMoreView.setVisibility(View.GONE);
			fragment.hasMore = false;
		} else {
			fragment.moreHintView.setVisibility(View.GONE);
			fragment.noMoreView.setVisibility(View.VISIBLE);
			fragment.hasMore = true;
		}
		// Both caches use slot pageIndex - 1.
		MainActivity.pageLoaded[fragment.pageIndex - 1] = fragment.hasMore;
		fragment.informations = response.getResponse();
		MainActivity.pagesCache[fragment.pageIndex - 1] = fragment.informations;

		fragment.informationAdapter.setItems(fragment.informations);
	}

	@Override
	public void onFail(String error) {
		// Clearing loading on failure lets the next refreshData or onActivityCreated start a new
		// load. The error text is shown as a toast.
		fragment.loading = false;
		fragment.informationList.onRefreshComplete();
		UiUtils.showToastOnUiThread(fragment.activity, error);
	}
}
