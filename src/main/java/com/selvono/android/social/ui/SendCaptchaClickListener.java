/*
 * Dialog button handler that shows a sending dialog and asks registerProvider to send a captcha to
 * the trimmed phone field. The loading dialog travels with SendCaptchaCallback, which closes it;
 * the clicked dialog is not dismissed here.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class SendCaptchaClickListener implements DialogInterface.OnClickListener {
	final LoginRegisterActivity activity;
	
	SendCaptchaClickListener(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	public void onClick(final DialogInterface dialog, final int which) {
		final Dialog loading = LoadingDialog.showWithMessage(activity.context, activity.context.getResources().getString(R.string.load_sending));
		loading.show();
		activity.registerProvider.sendCaptcha(activity.context, new SendCaptchaCallback(this, loading), activity.phoneEdit.getText().toString().trim());
	}
}
