package com.selvono.android.social.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.selvono.android.social.model.ModelManager;

/**
 * Message 0 hands the read, IM and hello message ids collected by MessageUpdateReceiver on to the
 * cache store, then starts the next collection.
 */
final class NavMessageHandler extends Handler {
	final FragmentNavMessage fragment;

	NavMessageHandler(FragmentNavMessage fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (FragmentNavMessage.pendingMsgIds.trim().equals("") && FragmentNavMessage.pendingImIds.trim().equals("")
					&& FragmentNavMessage.pendingHelloIds.trim().equals("")) {
				break;
			}
			ModelManager.getInstance().getCacheStore().findChat(FragmentNavMessage.pendingMsgIds,
					FragmentNavMessage.pendingImIds, FragmentNavMessage.pendingHelloIds);
			FragmentNavMessage.pendingMsgIds = "";
			FragmentNavMessage.pendingImIds = "";
			FragmentNavMessage.pendingHelloIds = "";
			break;
		}
		super.handleMessage(msg);
	}
}
