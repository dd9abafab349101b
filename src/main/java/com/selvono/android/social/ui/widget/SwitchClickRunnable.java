/*
 * Runnable that calls performClick on its SwitchButton when run, so a click can be posted to run
 * later; the byte argument is ignored.
 */
package com.selvono.android.social.ui.widget;

final class SwitchClickRunnable implements Runnable {
	private SwitchClickRunnable(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}

	SwitchClickRunnable(SwitchButton switchButton, byte unused) {
		this(switchButton);
	}

	final SwitchButton switchButton;

	public final void run() {
		this.switchButton.performClick();
	}
}
