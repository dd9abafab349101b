package com.selvono.android.social.ui.fragment;

/**
 * On resume: reads the user and the counts from the stores off the main thread; updateCounts posts
 * them to the fragment's handler.
 */
final class SettingLoadThread extends Thread {
	final FragmentNavSetting fragment;

	SettingLoadThread(FragmentNavSetting fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.updateCounts();
	}
}
