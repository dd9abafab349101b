/*
 * Login callback that dismisses the given dialog on either outcome. Success continues through
 * LaunchActivity.launchAfterLogin, and failure shows a long toast saying the login failed.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.widget.Toast;

import com.selvono.android.social.model.face.Callback;

final class LoginFailCallback implements Callback {

	final MatchingCaptchaActivity activity;
	private final Dialog dialog;

	LoginFailCallback(MatchingCaptchaActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onSucceed(Object data) {
		dialog.dismiss();
		// The true flag is passed unchanged to launchAfterLogin together with this activity.
		LaunchActivity.launchAfterLogin(activity, true);
	}

	@Override
	public final void onFail(String errorMessage) {
		dialog.dismiss();

		Toast.makeText(activity.getApplicationContext(), "登录失败",
				Toast.LENGTH_LONG).show();
	}

}
