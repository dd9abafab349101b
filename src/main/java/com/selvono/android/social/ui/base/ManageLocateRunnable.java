/*
 * Sends message code 1002 to the manage activity's handler, so the location update runs on that
 * handler's thread.
 */
package com.selvono.android.social.ui.base;

import android.os.Message;

final class ManageLocateRunnable implements Runnable {

	final BaseOverManageMapActivity activity;

	ManageLocateRunnable(BaseOverManageMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendMessage(Message.obtain(activity.handler, 1002));
	}

}
