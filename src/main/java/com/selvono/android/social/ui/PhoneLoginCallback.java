/*
 * Handles the phone-number login result: success closes the current dialog and continues through
 * LaunchActivity.launchAfterLogin; a failure closes it and picks one of three reactions from the
 * error string.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class PhoneLoginCallback implements Callback {
	final PhoneNumberLoginActivity activity;
	PhoneLoginCallback (PhoneNumberLoginActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onSucceed(Object data) {
		this.activity.currentDialog.dismiss();
		LaunchActivity.launchAfterLogin(this.activity, true);
	}

	@Override
	public void onFail(String errorMsg) {
		this.activity.currentDialog.dismiss();
		// An error starting with [code=1000101] gets a fixed message, a confirm button that
		// requests a captcha through PhoneLoginCaptchaClickListener, and a cancel button.
		if (errorMsg.startsWith("[code=1000101]")) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
			builder.setTitle(R.string.title_system_tip);
			builder.setMessage(this.activity.getResources().getString(
					R.string.phone_contact_login_result_error));
			builder.setNegativeButton(R.string.btn_confirm,
					new PhoneLoginCaptchaClickListener(this)).create();
			builder.setPositiveButton(R.string.btn_cancel,
					new PhoneLoginCancelClickListener (this));
			this.activity.noticeDialog = builder.create();
			this.activity.noticeDialog.show();
		} else if (errorMsg.substring(errorMsg.indexOf(']') + 1,
				errorMsg.length()).length() > 0) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this.activity);
			builder.setTitle(R.string.title_system_tip);
			builder.setMessage(errorMsg.substring(errorMsg.indexOf(']') + 1,
					errorMsg.length()));
			builder.setNegativeButton(R.string.btn_confirm,
					new PhoneLoginOkClickListener (this)).create();
			this.activity.loadingDialog = builder.create();
			this.activity.loadingDialog.show();
		} else {
			// Reached for an empty message or when nothing follows the first ']', e.g. "[code=5]";
			// the raw string is toasted.
			Toast.makeText(this.activity.getApplicationContext(),
					errorMsg, Toast.LENGTH_LONG).show();

		}
	}

}
