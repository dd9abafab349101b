/*
 * Callback for a see-house request held by HomeInformationFragment. Success only reads the
 * response list's size when present, and failure does nothing.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;

final class SeeHouseCallback implements Callback<SeeHouseWrapper> {
	private final HomeInformationFragment fragment;
	
	SeeHouseCallback(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSucceed(SeeHouseWrapper response) {
		if (response.getResponse() != null) {
			response.getResponse().size();
		}
	}

	@Override
	public void onFail(String error) {
		
	}
}
