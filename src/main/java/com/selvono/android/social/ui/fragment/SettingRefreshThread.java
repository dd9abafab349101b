package com.selvono.android.social.ui.fragment;

import android.os.Handler;

/**
 * A new greeting or IM prompt: the fragment that owns the current refreshHandler reads its counts
 * again.
 */
final class SettingRefreshThread extends Thread {

	@Override
	public void run() {
		Handler handler = FragmentNavSetting.refreshHandler;
		if (handler instanceof SettingHandler) {
			((SettingHandler) handler).fragment.updateCounts();
		}
	}
}
