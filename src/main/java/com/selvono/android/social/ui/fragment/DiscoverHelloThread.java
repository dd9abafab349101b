package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.ModelManager;

/**
 * A new greeting or IM prompt: the unread greetings are counted again for the discover page.
 */
final class DiscoverHelloThread extends Thread {

	@Override
	public void run() {
		if (FragmentNavDiscover.handler == null) {
			return;
		}
		int count = ModelManager.getInstance().getCacheStore()
				.getUnreadChats("ACTION_NAME_IM_SAY_HELLO").size();
		FragmentNavDiscover.handler.obtainMessage(0, count, 0).sendToTarget();
	}
}
