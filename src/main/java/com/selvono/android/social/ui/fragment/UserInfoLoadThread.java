package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;

/**
 * Reads the stored current city off the main thread, then has titleHandler (message 1) write its
 * name into the title.
 */
final class UserInfoLoadThread extends Thread {

	private final HomeInformationFragment fragment;

	UserInfoLoadThread(HomeInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.currentCity = ModelManager.getInstance().getMessageStore().getCurrentCity();
		if (fragment.currentCity != null) {
			fragment.titleHandler.sendEmptyMessage(1);
		}
	}
}
