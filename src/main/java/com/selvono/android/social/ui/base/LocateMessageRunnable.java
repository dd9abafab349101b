/*
 * Sends message code 1002 to the activity's handler, so the work runs on that handler's thread.
 */
package com.selvono.android.social.ui.base;

import android.os.Message;

final class LocateMessageRunnable implements Runnable {

	final BaseOverLayMapActivity activity;

	LocateMessageRunnable(BaseOverLayMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendMessage(Message.obtain(activity.handler, 1002));
	}

}
