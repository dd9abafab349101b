/*
 * Handles the reply to a phone captcha request started by PhoneCaptchaClickListener. The loading
 * dialog it was given is closed on both paths, and a failure shows the message as a short toast. A
 * success opens MatchingCaptchaActivity in register style with a push-left transition, and the
 * current screen stays open.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class PhoneCaptchaCallback implements Callback {
	private final Dialog dialog;

	PhoneCaptchaCallback(PhoneCaptchaClickListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onFail(String description) {
		this.dialog.dismiss();
		Toast.makeText(this.parent.activity.activity, description,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSucceed(Object result) {
		PhoneCaptchaWrapper wrapper = (PhoneCaptchaWrapper) result;
		this.dialog.dismiss();
		Intent intent = new Intent(this.parent.activity.activity,
				MatchingCaptchaActivity.class);
		// Trimmed to match the number PhoneCaptchaClickListener sent, so surrounding spaces never
		// reach the next screen.
		intent.putExtra("phoneNumber",
				this.parent.activity.accountEdit.getText().toString().trim());
		intent.putExtra("captcha", wrapper.getResponse().getCaptcha());
		intent.putExtra("style", "register");

		this.parent.activity.startActivity(intent);
		UIHelper.animSwitchActivity(this.parent.activity.activity,
				AnimDisplayMode.PUSH_LEFT);
	}

	final PhoneCaptchaClickListener parent;
}
