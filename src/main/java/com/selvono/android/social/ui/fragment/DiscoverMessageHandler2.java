package com.selvono.android.social.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows the unread greeting count (arg1) on both badges of the second discover page, as onResume
 * does; none hides them.
 */
final class DiscoverMessageHandler2 extends Handler {
	final FragmentNavDiscover2 fragment;

	DiscoverMessageHandler2(FragmentNavDiscover2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.unreadCount = msg.arg1;
		if (msg.arg1 > 0) {
			fragment.unreadBadge.setVisibility(View.VISIBLE);
			fragment.unreadBadge2.setVisibility(View.VISIBLE);
			fragment.unreadBadge.setText(String.valueOf(msg.arg1));
			fragment.unreadBadge2.setText(String.valueOf(msg.arg1));
		} else {
			fragment.unreadBadge.setVisibility(View.GONE);
			fragment.unreadBadge2.setVisibility(View.GONE);
		}
	}
}
