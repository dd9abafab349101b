/*
 * Answers the captcha request sent from the registered-number tip, reaching
 * LoginSaveNumberActivity through the retry listener and its SaveNumberCallback. Both outcomes
 * close the loading dialog it was given. Success opens UserInfoPhoneNumberActivity with the
 * trimmed phone text, the returned captcha and style "register", then plays the push-left
 * transition. Failure toasts the error.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class SaveNumberCaptchaCallback implements Callback {
	final SaveNumberRetryClickListener parent;
	/**
	 * The loading dialog shown by SaveNumberRetryClickListener, passed in directly rather than
	 * kept in an activity field.
	 */
	private final Dialog dialog;
	
	SaveNumberCaptchaCallback(SaveNumberRetryClickListener listener, Dialog loadingDialog) {
		parent = listener;
		dialog = loadingDialog;
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public void onSucceed(final Object result) {
		final PhoneCaptchaWrapper wrapper = (PhoneCaptchaWrapper) result;
		dialog.dismiss();
		final Intent intent = new Intent(parent.parent.activity, UserInfoPhoneNumberActivity.class);
		intent.putExtra("phoneNumber", parent.parent.activity.phoneText.getText().toString().trim());
		intent.putExtra("captcha", wrapper.getResponse().getCaptcha());
		intent.putExtra("style", "register");
		parent.parent.activity.startActivity(intent);
		UIHelper.animSwitchActivity(parent.parent.activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onFail(final String error) {
		dialog.dismiss();
		Toast.makeText(parent.parent.activity, error, Toast.LENGTH_SHORT).show();
	}
}
