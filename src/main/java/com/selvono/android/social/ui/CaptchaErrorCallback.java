/*
 * Callback that does nothing on success. On failure, it shows an alert with the part of the error
 * text after the first ']'.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class CaptchaErrorCallback implements Callback {

	final MatchingCaptchaActivity activity;

	CaptchaErrorCallback(MatchingCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSucceed(Object data) {
	}

	@Override
	public final void onFail(String errorMessage) {
		// indexOf returns -1 when there is no ']', so the whole message is used. "[12]Bad code"
		// shows "Bad code", while "[12]" leaves an empty remainder and no dialog appears.
		if (errorMessage
				.substring(errorMessage.indexOf(']') + 1, errorMessage.length()).length() > 0) {
			AlertDialogBuilder builder = new AlertDialogBuilder(
					activity);
			builder.setTitle(R.string.login_error_title);
			builder.setMessage(errorMessage.substring(
					errorMessage.indexOf(']') + 1, errorMessage.length()));
			builder.setNegativeButton(
					R.string.dialog_btn_cancel,
					new CaptchaErrorDismissListener(this))
					.create();
			activity.alertDialog = builder.create();
			activity.alertDialog.show();
		}
	}

}
