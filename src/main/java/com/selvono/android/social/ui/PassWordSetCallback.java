/*
 * Handles the result of the set-password call in the same way as the clear callback: valid is set
 * and submit re-enabled on success, and an error dialog is shown on failure.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

/**
 * Simple callback of the password set call in password setting activity.
 */
final class PassWordSetCallback implements Callback {
	final PassWordSettingActivity activity;
	
	PassWordSetCallback(PassWordSettingActivity settingActivity) {
		activity = settingActivity;
	}

	@Override
	public void onSucceed(Object response) {
		// valid is later read by PassWordSettingDialogListener to decide whether to finish with
		// RESULT_OK.
		activity.valid = true;
		activity.loadingDialog.dismiss();
		activity.showErrorDialog(R.string.password_set_success);
		activity.submitView.setEnabled(true);
	}

	@Override
	public void onFail(String msg) {
		activity.loadingDialog.dismiss();
		// Submit stays disabled after a failure until the dialog button is pressed. A message with
		// no ']' is shown whole, because indexOf returns -1 and the substring starts at 0.
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);
		builder.setTitle(R.string.password_set_fail_title);
		// the message follows the closing bracket of the error prefix
		builder.setMessage(msg.substring(msg.indexOf(']') + 1, msg.length()));
		builder.setNegativeButton(R.string.i_know, new PassWordSetDialogListener(this))
		.create();
		activity.confirmDialog = builder.create();
		activity.confirmDialog.show();
	}
}
