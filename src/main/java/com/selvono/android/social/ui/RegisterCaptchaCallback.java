/*
 * Handles the captcha request sent from RegisterConfirmListener. Both outcomes first close the
 * loading dialog it was given. Success opens MatchingCaptchaActivity in "register" style; failure
 * toasts the raw failure text.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class RegisterCaptchaCallback implements Callback {
	final RegisterConfirmListener parent;
	private final Dialog dialog;

	/**
	 * shownDialog is the loading dialog created by RegisterConfirmListener; closing it is this
	 * callback's job, since no other reference to it is kept.
	 */
	RegisterCaptchaCallback(RegisterConfirmListener registerConfirmListener, Dialog shownDialog) {
		parent = registerConfirmListener;
		dialog = shownDialog;
	}

	@Override
	public final void onSucceed(Object result) {
		PhoneCaptchaWrapper retval = (PhoneCaptchaWrapper) result;
		dialog.dismiss();
		Intent intent = new Intent(parent.parent.activity, MatchingCaptchaActivity.class);
		// The number is trimmed here, the same way as the value sent with the request.
		intent.putExtra("phoneNumber", parent.parent.activity.phoneInput.getText().toString().trim());
		intent.putExtra("captcha", retval.getResponse().getCaptcha());
		intent.putExtra("style", "register");
		// Unlike the other captcha callbacks, this one does not finish the current screen, so
		// pressing back returns to it.
		parent.parent.activity.startActivity(intent);
		UIHelper.animSwitchActivity(parent.parent.activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public final void onFail(String result) {
		dialog.dismiss();
		Toast.makeText(parent.parent.activity, result, Toast.LENGTH_SHORT).show();
	}
}
