/*
 * After a failed clear, the button clears valid so PassWordSettingDialogListener will not finish
 * the screen unless exitOnSuccess is set. It also closes the dialog and re-enables submit.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PassWordClearDialogListener implements DialogInterface.OnClickListener {
	final PassWordClearCallback callback;

	PassWordClearDialogListener(PassWordClearCallback passWordClearCallback) {
		callback = passWordClearCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.activity.valid = false;
		callback.activity.confirmDialog.dismiss();
		callback.activity.submitView.setEnabled(true);
	}
}
