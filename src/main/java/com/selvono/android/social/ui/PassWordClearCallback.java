/*
 * Handles the result of the clear-password call. On success it marks the activity valid, closes
 * the loading dialog, shows the success message and re-enables submit. On failure it shows a
 * dialog whose button listener resets the state.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class PassWordClearCallback implements Callback {

	final PassWordSettingActivity activity;
	
	PassWordClearCallback(PassWordSettingActivity passWordSettingActivity) {
		activity = passWordSettingActivity;
	}

	@Override
	public void onSucceed(Object response) {
		activity.valid = true;
		activity.loadingDialog.dismiss();
		activity.showErrorDialog(R.string.password_set_success);
		activity.submitView.setEnabled(true);
	}

	@Override
	public void onFail(String msg) {
		// On failure submit stays disabled until the user presses the dialog button. For "[E1]Bad"
		// the body is "Bad"; with no ']' indexOf gives -1, so the whole message shows.
		activity.loadingDialog.dismiss();
		AlertDialogBuilder builder = new AlertDialogBuilder(activity);

		builder.setTitle(R.string.password_set_fail_title);
		builder.setMessage(msg.substring(msg.indexOf(']') + 1, msg.length()));
		builder.setNegativeButton(R.string.i_know, new PassWordClearDialogListener(this))
		.create();
		// The dialog is kept in confirmDialog so PassWordClearDialogListener can dismiss it.
		activity.confirmDialog = builder.create();
		activity.confirmDialog.show();
	}
}
