package com.selvono.android.social.ui.widget;

import android.app.Dialog;

/**
 * Posted to close a short message dialog once it has been shown for a moment.
 */
final class ShortDismissRunnable implements Runnable {

	private final Dialog dialog;

	ShortDismissRunnable(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismiss();
	}
}
