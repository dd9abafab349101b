/*
 * Reset task posted by DelayedFlag; it clears that flag's pending state.
 */
package com.selvono.android.social.ui.base;

final class PendingResetRunnable implements Runnable {

	final DelayedFlag flag;

	PendingResetRunnable(DelayedFlag flag) {
		this.flag = flag;
	}

	public void run() {
		flag.pending = false;
	}
}
