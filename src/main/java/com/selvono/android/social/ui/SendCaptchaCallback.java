/*
 * Answers the captcha request made by SendCaptchaClickListener for LoginRegisterActivity. Both
 * outcomes close the loading dialog passed in at construction. Success opens
 * MatchingCaptchaActivity with the trimmed phone field, the returned captcha and style "register",
 * then applies the push-left transition; unlike CaptchaResponseCallback, it does not finish the
 * current activity. Failure toasts the error.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class SendCaptchaCallback implements Callback {
	final SendCaptchaClickListener parent;
	private final Dialog dialog;
	
	SendCaptchaCallback(SendCaptchaClickListener listener, Dialog loadingDialog) {
		parent = listener;
		// It is dismissed on success and on failure alike, so each request's loading dialog closes
		// once the reply arrives.
		dialog = loadingDialog;
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public void onSucceed(final Object result) {
		final PhoneCaptchaWrapper wrapper = (PhoneCaptchaWrapper) result;
		dialog.dismiss();
		final Intent intent = new Intent(parent.activity.context, MatchingCaptchaActivity.class);
		intent.putExtra("phoneNumber", parent.activity.phoneEdit.getText().toString().trim());
		intent.putExtra("captcha", wrapper.getResponse().getCaptcha());
		intent.putExtra("style", "register");
		parent.activity.startActivity(intent);
		UIHelper.animSwitchActivity(parent.activity.context, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onFail(final String error) {
		dialog.dismiss();
		Toast.makeText(parent.activity.context, error, Toast.LENGTH_SHORT).show();
	}
}
