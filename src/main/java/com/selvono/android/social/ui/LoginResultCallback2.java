/*
 * Login callback that dismisses the given dialog first on both outcomes. Success continues through
 * LaunchActivity.launchAfterLogin. Failure shows an alert with the text after the first ']', whose
 * cancel button is a RetryDismissListener.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class LoginResultCallback2 implements Callback {

	final MatchingCaptchaActivity activity;
	private final Dialog dialog;

	LoginResultCallback2(MatchingCaptchaActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onSucceed(Object data) {
		dialog.dismiss();
		
		LaunchActivity.launchAfterLogin(activity, true);
	}

	@Override
	public final void onFail(String errorMessage) {
		dialog.dismiss();
		// indexOf returns -1 when there is no ']', so the whole message is shown. "[3]Wrong
		// password" shows "Wrong password", and "[3]" alone shows nothing.
		if (errorMessage
				.substring(errorMessage.indexOf(']') + 1, errorMessage.length()).length() > 0) {
			
			AlertDialogBuilder builder = new AlertDialogBuilder(
					activity);
			builder.setTitle(R.string.login_error_title);
			builder.setMessage(errorMessage.substring(
					errorMessage.indexOf(']') + 1, errorMessage.length()));
			builder.setNegativeButton(
					R.string.dialog_btn_cancel,
					new RetryDismissListener(this))
					.create();
			activity.alertDialog = builder.create();
			activity.alertDialog.show();
			
		}
	}

}
