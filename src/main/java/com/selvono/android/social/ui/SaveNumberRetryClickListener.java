/*
 * OK handler of the registered-number tip: it shows a sending dialog and requests a captcha for
 * the trimmed phone text through appServices. The loading dialog goes to
 * SaveNumberCaptchaCallback, which closes it on either outcome.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.widget.LoadingDialog;

final class SaveNumberRetryClickListener implements DialogInterface.OnClickListener {
	final SaveNumberCallback parent;
	
	SaveNumberRetryClickListener(SaveNumberCallback callback) {
		parent = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final Dialog loading = LoadingDialog.showWithMessage(parent.activity, parent.activity.getResources().getString(R.string.load_sending));
		loading.show();
		parent.activity.appServices.requestPhoneCaptcha(parent.activity, new SaveNumberCaptchaCallback(this, loading), parent.activity.phoneText.getText().toString().trim());
	}
}
