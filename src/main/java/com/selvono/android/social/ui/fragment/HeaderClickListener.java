package com.selvono.android.social.ui.fragment;

import android.view.View;

import com.selvono.android.social.ui.SwitchCityActivity;

/**
 * The title bar and its city name open the city list. MainActivity hears its result (request
 * 10003) and this fragment its "CHANGE_CITY" broadcast.
 */
final class HeaderClickListener implements View.OnClickListener {

	private final HomeInformationFragment fragment;

	HeaderClickListener(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SwitchCityActivity.launchForResult(fragment.getActivity());
	}
}
