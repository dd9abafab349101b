/*
 * Frame-driven loop for a SwitchButton: once its animating flag is false, a run does nothing and
 * does not post itself again, which ends the chain until something posts it anew.
 */
package com.selvono.android.social.ui.widget;

final class SwitchPollRunnable implements Runnable {
	private SwitchPollRunnable(SwitchButton switchButton) {
		this.switchButton = switchButton;
	}

	SwitchPollRunnable(SwitchButton switchButton, byte unused) {
		this(switchButton);
	}

	final SwitchButton switchButton;

	public final void run() {
		// keep stepping and re-posting while the switch is animating
		if (this.switchButton.animating) {
			SwitchButton.access$1200(this.switchButton);
			FrameDispatcher.postFrame(this);
		}
	}
}
