/*
 * Advances the ad pager one page each time message 0 arrives, and chains the next message for as
 * long as there is more than one ad.
 */
package com.selvono.android.social.ui.fragment;

import android.os.Message;

import com.selvono.android.social.ui.utils.UIHelper;

final class AdvertisementSwitchHandler implements UIHelper.HMessage {

	private final HomeInformationFragment fragment;
	
	AdvertisementSwitchHandler(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.adCurrentIndex++;
			// The count grows without bound and the modulo wraps it: with 3 ads, a count of 3
			// gives page 0.
			int index = fragment.adCurrentIndex % fragment.advertisements.size();
			fragment.adPager.setCurrentItem(index);
			// With a single ad the chain stops here, so that ad never rotates.
			if (fragment.advertisements == null || fragment.advertisements.size() <= 1) break;
			fragment.adHandler.sendEmptyMessageDelayed(0, fragment.advertisements.get(index).getDurationTime() * 1000);
			break;

		default:
			break;
		}
	}
}
