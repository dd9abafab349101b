/*
 * From a new thread, sends message 100 to NearSayHelloActivity's static handler, and skips it when
 * none is set.
 */
package com.selvono.android.social.ui;

final class NearSayHelloRefreshThread extends Thread {
	 @Override
	 public final void run() {
		if (NearSayHelloActivity.handler != null) {
			NearSayHelloActivity.handler.sendEmptyMessage(100);
		}
		super.run();
	}
}
