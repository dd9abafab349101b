/*
 * Confirm handler of the login error dialog: it shows a loading dialog and requests a captcha for
 * the activity's phone number, passing the dialog to PhoneCaptchaCallback2, which closes it.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class PhoneLoginCaptchaClickListener implements DialogInterface.OnClickListener {
	final PhoneLoginCallback parent;
	PhoneLoginCaptchaClickListener (PhoneLoginCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Dialog d = LoadingDialog.showWithMessage(this.parent.activity,
				this.parent.activity.getResources().getString(R.string.phone_contact_login_result_process));
		d.show();
		// trim then replace drop every space from the number, so "12 34 56" is sent as "123456".
		this.parent.activity.phoneService.requestPhoneCaptcha(this.parent.activity, new PhoneCaptchaCallback2(this, d), this.parent.activity.phoneNumber.toString().trim().replace(
				" ", ""));
	}

}
