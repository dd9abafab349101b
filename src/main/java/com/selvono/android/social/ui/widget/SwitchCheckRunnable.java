/*
 * Runnable that sets a SwitchButton to the checked state captured at construction, so that change
 * can be posted to run later.
 */
package com.selvono.android.social.ui.widget;

final class SwitchCheckRunnable implements Runnable {
	SwitchCheckRunnable(SwitchButton switchButton, boolean checked) {
		this.switchButton = switchButton;
		this.checked = checked;
	}

	final SwitchButton switchButton;
	private final boolean checked;

	public final void run() {
		this.switchButton.setChecked(this.checked);
	}
}
