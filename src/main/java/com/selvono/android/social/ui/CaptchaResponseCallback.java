/*
 * Handles the reply to a captcha request started by CaptchaRequestClickListener, reaching the
 * activity through that listener. On success it closes the loading dialog and opens
 * MatchingCaptchaActivity with the phone field text and the returned captcha, then finishes the
 * current activity. On failure it closes the loading dialog and shows the message part of the
 * error in a tip dialog kept in alertDialog.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class CaptchaResponseCallback implements Callback {
	final CaptchaRequestClickListener parent;
	
	CaptchaResponseCallback(CaptchaRequestClickListener listener) {
		parent = listener;
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public void onSucceed(final Object result) {
		final PhoneCaptchaWrapper wrapper = (PhoneCaptchaWrapper) result;
		parent.activity.loadingDialog.dismiss();
		final Intent intent = new Intent(parent.activity.context, MatchingCaptchaActivity.class);
		intent.putExtra("isClear", true);
		intent.putExtra("phoneNumber", parent.activity.phoneEdit.getText().toString());
		intent.putExtra("style", "");
		intent.putExtra("captcha", wrapper.getResponse().getCaptcha());
		parent.activity.startActivity(intent);
		parent.activity.finish();
	}
	
	@Override
	public void onFail(final String error) {
		parent.activity.loadingDialog.dismiss();
		// The text after the first ']' is the message, so "[code=5]Bad number" gives "Bad number".
		// With no ']' the index is -1 and the whole string is used. An empty remainder shows no
		// dialog at all.
		if (!error.substring(error.indexOf(']') + 1, error.length()).equals("")) {
			final AlertDialogBuilder builder = new AlertDialogBuilder(parent.activity.context);
			builder.setTitle(R.string.global_tip);
			builder.setMessage(error.substring(error.indexOf(']') + 1, error.length()));
			builder.setNegativeButton(R.string.global_ok, new CaptchaDialogDismissListener(this)).create();
			parent.activity.alertDialog = builder.create();
			parent.activity.alertDialog.show();
		}
	}
}
