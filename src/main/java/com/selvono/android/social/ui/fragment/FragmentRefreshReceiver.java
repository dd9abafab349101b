package com.selvono.android.social.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears SwitchCityActivity's "CHANGE_CITY": the banner and the news list reload for the new city.
 */
final class FragmentRefreshReceiver extends BroadcastReceiver {

	private final HomeInformationFragment fragment;

	FragmentRefreshReceiver(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.refreshData();
	}
}
