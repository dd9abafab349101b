/*
 * Dialog button handler that shows a loading dialog and requests a phone captcha for the trimmed
 * account field. The loading dialog is passed into PhoneCaptchaCallback, which closes it when the
 * request ends. The clicked dialog itself is not dismissed here.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class PhoneCaptchaClickListener implements DialogInterface.OnClickListener {
	PhoneCaptchaClickListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Dialog showingDialog = LoadingDialog.showWithMessage(
				this.activity.activity,
				this.activity.activity.getResources().getString(R.string.activity_register_hold));
		showingDialog.show();
		this.activity.loginService
				.requestPhoneCaptcha(this.activity.activity, new PhoneCaptchaCallback(this,
						showingDialog), this.activity.accountEdit.getText()
						.toString().trim());
	}

	final NewLoginRegisterActivity activity;
}
