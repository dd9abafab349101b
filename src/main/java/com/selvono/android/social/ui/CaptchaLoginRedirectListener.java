/*
 * Dialog button listener that leaves the captcha screen for login. It closes the dialog, sets the
 * static backPressed flag, opens NewLoginRegisterActivity with style "login", finishes this
 * activity and plays a push-right transition.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

final class CaptchaLoginRedirectListener implements DialogInterface.OnClickListener {

	final MatchingCaptchaActivity activity;

	CaptchaLoginRedirectListener(MatchingCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Static, so every instance of the activity sees this value.
		MatchingCaptchaActivity.backPressed = true;
		Intent intent = new Intent(activity,
				NewLoginRegisterActivity.class).putExtra("style", "login");
		activity.startActivity(intent);
		activity.finish();
		UIHelper.animSwitchActivity(activity,
				AnimDisplayMode.PUSH_RIGHT);
	}

}
