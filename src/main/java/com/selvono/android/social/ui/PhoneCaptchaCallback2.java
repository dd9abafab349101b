/*
 * Result of the captcha request made from the phone-login error dialog: success closes the waiting
 * dialog, opens MatchingCaptchaActivity in register style with the phone number and returned
 * captcha, finishes the login screen and plays the push-left transition; failure closes the dialog
 * and toasts the error.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class PhoneCaptchaCallback2 implements Callback {
	final PhoneLoginCaptchaClickListener parent;
	private final Dialog dialog;
	PhoneCaptchaCallback2 (PhoneLoginCaptchaClickListener _parent, Dialog _dialog) {
		this.parent = _parent;
		this.dialog = _dialog;
	}
	@Override
	public void onSucceed(Object data) {
		final PhoneCaptchaWrapper response = (PhoneCaptchaWrapper) data;
		this.dialog.dismiss();
		// parent.parent is the PhoneLoginCallback that built the error dialog; its activity is the
		// login screen.
		Intent intent = new Intent(this.parent.parent.activity, MatchingCaptchaActivity.class);
		intent.putExtra("phoneNumber", this.parent.parent.activity.phoneNumber);
		intent.putExtra("captcha", response.getResponse().getCaptcha());
		intent.putExtra("style", "register");
		this.parent.parent.activity.startActivity(intent);
		this.parent.parent.activity.finish();
		UIHelper.animSwitchActivity(this.parent.parent.activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onFail(String errorMsg) {
		this.dialog.dismiss();
		Toast.makeText(this.parent.parent.activity, errorMsg, Toast.LENGTH_SHORT).show();
	}

}
