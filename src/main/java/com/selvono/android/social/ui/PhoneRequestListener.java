/*
 * Confirm button that requests a captcha through a new CaptchaProvider, not accountService. It
 * shows a fresh loading dialog first and sends the reply to PhoneRequestCallback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class PhoneRequestListener implements DialogInterface.OnClickListener {
	final RegisterPhoneNumberActivity activity;
	private final String phone;

	PhoneRequestListener(RegisterPhoneNumberActivity registerPhoneNumberActivity, String s) {
		activity = registerPhoneNumberActivity;
		phone = s;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The new loading dialog is stored on the activity, because PhoneRequestCallback dismisses
		// activity.loadingDialog when the reply arrives.
		activity.loadingDialog = LoadingDialog.showWithMessage(activity, activity.getResources().getString(R.string.activity_register_hold));
		activity.loadingDialog.show();
		// The provider is built from the application context, not the activity.
		CaptchaProvider captchaProvider = new CaptchaProvider(activity.getApplicationContext());
		captchaProvider.requestCaptcha(activity, new PhoneRequestCallback(this), phone);
	}
}
