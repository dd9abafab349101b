/*
 * Finishes a third-party login. Both paths first close the wait dialog. A success ends the launch
 * flow through LaunchActivity. A failure either sends the user to ChangeUserPortraitActivity with
 * the stored socialId and login type, or shows the error as a toast.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class LoginSuccessCallback implements Callback {
	LoginSuccessCallback(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String description) {
		this.activity.waitDialog.dismiss();
		// feedbackCoder yields a numeric code from the description; only code 111 opens the
		// portrait screen, and every other code falls through to the toast.
		switch (StringHelper.feedbackCoder(description)) {
		case 111:
			Intent intent = new Intent(this.activity.activity,
					ChangeUserPortraitActivity.class);
			intent.putExtra("socialId", this.activity.socialId);
			intent.putExtra("type", this.activity.loginType);
			this.activity.startActivity(intent);
			// Passes two animation resource ids straight to overridePendingTransition, for the
			// enter and exit animations.
			this.activity.overridePendingTransition(2130968601, 2130968603);
			break;
		default:
			UiUtils.showToastOnUiThread(this.activity.activity, description);
		}

	}

	@Override
	public final void onSucceed(Object result) {
		this.activity.waitDialog.dismiss();
		LaunchActivity.finishLaunch(this.activity.activity);
	}

	final NewLoginRegisterActivity activity;
}
