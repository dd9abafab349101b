/*
 * Confirmation-dialog click handler that starts a captcha request for a phone number fixed at
 * construction. It replaces the clicked dialog with a loading dialog and stores that dialog in the
 * activity's phoneConfirmDialog. It then hands CaptchaProvider a CaptchaRequestCallback that wraps
 * this listener.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class CaptchaRequestClickListener2 implements DialogInterface.OnClickListener {
	private final String phoneNumber;

	CaptchaRequestClickListener2(NewLoginRegisterActivity activity,
			String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		dialog.dismiss();

		// Stored on the activity rather than locally, because CaptchaRequestCallback dismisses it
		// through parent.activity when the request ends.
		this.activity.phoneConfirmDialog = LoadingDialog.showWithMessage(
				this.activity.activity,
				this.activity.activity.getResources().getString(R.string.activity_register_hold));
		this.activity.phoneConfirmDialog.show();

		CaptchaProvider captchaProvider = new CaptchaProvider(
				this.activity.getApplicationContext());
		captchaProvider.requestCaptcha(this.activity.activity, new CaptchaRequestCallback(
				this), this.phoneNumber);
	}

	final NewLoginRegisterActivity activity;
}
