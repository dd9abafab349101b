/*
 * Starts a captcha request for a given phone number when a dialog button is pressed. It closes the
 * clicked dialog and stores a new sending dialog in the activity's loadingDialog field, so
 * CaptchaResponseCallback can dismiss it later. It then hands the request to CaptchaProvider with
 * that callback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class CaptchaRequestClickListener implements DialogInterface.OnClickListener {
	final LoginRegisterActivity activity;
	private final String phoneNumber;
	
	CaptchaRequestClickListener(LoginRegisterActivity owner, String number) {
		activity = owner;
		phoneNumber = number;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.loadingDialog = LoadingDialog.showWithMessage(activity.context, activity.context.getResources().getString(R.string.load_sending));
		activity.loadingDialog.show();
		new CaptchaProvider(activity.getApplicationContext()).requestCaptcha(activity.context, new CaptchaResponseCallback(this), phoneNumber);
	}
}
