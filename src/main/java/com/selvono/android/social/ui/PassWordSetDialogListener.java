/*
 * The failure dialog button clears valid, dismisses the dialog stored in confirmDialog and
 * re-enables submit so the user can try again.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * Simple password setting dialog listener.
 */
final class PassWordSetDialogListener implements DialogInterface.OnClickListener {
	final PassWordSetCallback callback;

	PassWordSetDialogListener(PassWordSetCallback passWordSetCallback) {
		callback = passWordSetCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.valid = false;
		callback.activity.confirmDialog.dismiss();
		callback.activity.submitView.setEnabled(true);
	}
}
