/*
 * Flag that turns pending when started and is cleared by a posted reset after 1500 ms or a given
 * number of milliseconds. The Handler is bound to the looper of the thread that creates this
 * object.
 */
package com.selvono.android.social.ui.base;

import android.os.Handler;

public final class DelayedFlag {

	private Handler handler = new Handler();
	private Runnable resetRunnable = new PendingResetRunnable(this);
	boolean pending;

	public boolean isPending() {
		return this.pending;
	}

	public void startPending() {
		this.pending = true;
		handler.postDelayed(resetRunnable, 1500);
	}

	public void startPendingDelayed(int millis) {
		this.pending = true;
		handler.postDelayed(resetRunnable, millis);
	}
}
