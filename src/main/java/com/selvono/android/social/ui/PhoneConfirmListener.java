/*
 * Confirm button of the phone-number dialog. It shows the loading dialog, asks accountService for
 * a captcha for the number (PhoneCaptchaCallback3 handles the reply), then closes the dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneConfirmListener implements DialogInterface.OnClickListener {
	final RegisterPhoneNumberActivity activity;
	private final String phone;

	PhoneConfirmListener(RegisterPhoneNumberActivity registerPhoneNumberActivity, String s) {
		activity = registerPhoneNumberActivity;
		phone = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.loadingDialog.show();
		activity.accountService.requestPhoneCaptcha(activity, new PhoneCaptchaCallback3(this), phone);
		dialog.dismiss();
	}
}
