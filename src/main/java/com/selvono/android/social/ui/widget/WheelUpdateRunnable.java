/*
 * Runnable that calls refreshLayout(false) on its AbstractWheel, so a relayout can be posted to
 * run later.
 */
package com.selvono.android.social.ui.widget;

final class WheelUpdateRunnable implements Runnable {
	WheelUpdateRunnable(AbstractWheel wheel) {
		this.wheel = wheel;
	}

	final AbstractWheel wheel;

	public final void run() {
		this.wheel.refreshLayout(false);
	}
}
