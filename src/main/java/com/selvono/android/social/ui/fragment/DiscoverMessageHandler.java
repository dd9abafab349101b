package com.selvono.android.social.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the unread greeting count (arg1) on the discover page's badge; none hides it.
 */
final class DiscoverMessageHandler extends Handler {
	final FragmentNavDiscover fragment;

	DiscoverMessageHandler(FragmentNavDiscover fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.unreadCount = msg.arg1;
		if (msg.arg1 > 0) {
			FragmentNavDiscover.countView.setText(String.valueOf(msg.arg1));
			FragmentNavDiscover.countView.setVisibility(View.VISIBLE);
		} else {
			FragmentNavDiscover.countView.setVisibility(View.GONE);
		}
	}
}
