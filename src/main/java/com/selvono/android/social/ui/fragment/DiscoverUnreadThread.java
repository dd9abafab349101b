package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;

/**
 * On resume: counts the unread greetings off the main thread and hands the count (arg1) to the
 * discover page's handler.
 */
final class DiscoverUnreadThread extends Thread {
	final FragmentNavDiscover fragment;

	DiscoverUnreadThread(FragmentNavDiscover fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		int count = ModelManager.getInstance().getCacheStore()
				.getUnreadChats("ACTION_NAME_IM_SAY_HELLO").size();
		FragmentNavDiscover.handler.obtainMessage(0, count, 0).sendToTarget();
	}
}
