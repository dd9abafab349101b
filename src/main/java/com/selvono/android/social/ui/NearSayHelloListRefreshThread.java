/*
 * From a new thread, sends message 100 to NearSayHelloListActivity's static handler, and skips it
 * when none is set.
 */
package com.selvono.android.social.ui;

final class NearSayHelloListRefreshThread extends Thread {
	@Override
	public final void run() {
		if (NearSayHelloListActivity.handler != null) {
			NearSayHelloListActivity.handler.sendEmptyMessage(100);
		}
		super.run();
	}
}
