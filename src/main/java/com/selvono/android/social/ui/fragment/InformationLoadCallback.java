/*
 * Second callback of the first-page request. It sets the footer hints and hasMore, caches the page
 * in MainActivity and shows it, without touching loading or the refresh state.
 */
package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.entity.InformationWrapper;
import com.selvono.android.social.ui.utils.UIHelper;

final class InformationLoadCallback implements Callback<InformationWrapper> {

	private final HomeInformationFragment fragment;
	
	InformationLoadCallback(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(InformationWrapper response) {
		// A page exactly defaultPageSize long shows the "more" hint and sets hasMore to false; any
		// other size shows the "no more" view and sets it to true.
		if (response.getResponse().size() == UIHelper.defaultPageSize()) {
			fragment.moreHintView.setVisibility(View.VISIBLE);
			fragment.noMoreView.setVisibility(View.GONE);
			fragment.hasMore = false;
		} else {
			fragment.moreHintView.setVisibility(View.GONE);
			fragment.noMoreView.setVisibility(View.VISIBLE);
			fragment.hasMore = true;
		}
		
		// Both caches are indexed by pageIndex - 1, which is slot 0 for the home page.
		MainActivity.pageLoaded[fragment.pageIndex - 1] = fragment.hasMore;
		fragment.informations = response.getResponse();
		MainActivity.pagesCache[fragment.pageIndex - 1] = fragment.informations;
		fragment.informationAdapter.setItems(fragment.informations);
	}

	@Override
	public void onFail(String error) {
	}
}
