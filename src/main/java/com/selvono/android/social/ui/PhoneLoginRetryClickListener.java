/*
 * Confirm button of the [code=1000101] dialog from PhoneLoginResultCallback: it shows a loading
 * dialog and requests a captcha for the activity's phone number with spaces trimmed and removed;
 * PhoneLoginCaptchaCallback gets both the result and the dialog to close.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class PhoneLoginRetryClickListener implements DialogInterface.OnClickListener {
	final PhoneLoginResultCallback parent;
	PhoneLoginRetryClickListener (PhoneLoginResultCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Dialog d = LoadingDialog.showWithMessage(this.parent.parent.activity,
				this.parent.parent.activity.getResources().getString(R.string.phone_contact_login_result_process));
		d.show();
		this.parent.parent.activity.phoneService.requestPhoneCaptcha(this.parent.parent.activity, new PhoneLoginCaptchaCallback(this, d), this.parent.parent.activity.phoneNumber.toString().trim().replace(
				" ", ""));
	}

}
