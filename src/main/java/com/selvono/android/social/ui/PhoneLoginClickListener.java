/*
 * Dialog button handler that closes the activity's current dialog, shows the given waiting dialog
 * and sends a verification code to the phone number with spaces removed; PhoneLoginResultCallback
 * receives the result and closes the waiting dialog.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

final class PhoneLoginClickListener implements DialogInterface.OnClickListener {
	final PhoneNumberLoginActivity activity;
	private final Dialog dialog;
	PhoneLoginClickListener (PhoneNumberLoginActivity _activity, Dialog _dialog) {
		this.activity = _activity;
		this.dialog = _dialog;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.currentDialog.dismiss();
		this.dialog.show();
		this.activity.phoneService.sendVerifyCode(
				this.activity,
				new PhoneLoginResultCallback(this, this.dialog),
				this.activity.phoneNumber.toString().trim().replace(" ", ""));
	}

}
