/*
 * OK button of the code-1000101 prompt. It shows a loading dialog and requests a phone captcha for
 * the trimmed input, handing the dialog to RegisterCaptchaCallback to close.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class RegisterConfirmListener implements DialogInterface.OnClickListener {
	final RegisterCallback parent;

	RegisterConfirmListener(RegisterCallback registerCallback) {
		parent = registerCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The loading dialog is held only in a local variable, not an activity field, so only
		// RegisterCaptchaCallback can dismiss it.
		Dialog dialog1 = LoadingDialog.showWithMessage(parent.activity, parent.activity.getResources().getString(R.string.activity_register_hold));
		dialog1.show();
		parent.activity.accountService.requestPhoneCaptcha(parent.activity, new RegisterCaptchaCallback(this, dialog1), parent.activity.phoneInput.getText()
				.toString().trim());
	}
}
