/*
 * Receives the advertisement list for the current city and hands it to the fragment, which shows
 * it and rebuilds the category grid.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.MainActivity;
import com.selvono.android.social.ui.entity.AdvertisementEntity;
import com.selvono.android.social.ui.entity.AdvertisementWrapper;

import java.util.List;

final class AdvertisementCallback implements Callback<AdvertisementWrapper> {

	private final HomeInformationFragment fragment;
	
	AdvertisementCallback(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(AdvertisementWrapper response) {
		// The list is also kept in MainActivity.searchHouseResults, so a later onActivityCreated
		// shows it without a new request. onFail leaves the current ads as they are.
		List<AdvertisementEntity> result = MainActivity.searchHouseResults = response.getResponse();
		fragment.showAdvertisements(result);
		fragment.setupCategoryGrid();
	}

	@Override
	public void onFail(String error) {
	}
}
