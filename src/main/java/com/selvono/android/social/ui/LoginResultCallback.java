/*
 * Handles the login provider's answer for LoginActivity. Success closes the progress dialog and
 * hands off to LaunchActivity.launchAfterLogin. Failure closes the dialog and switches on the code
 * that StringHelper.feedbackCoder takes from the error.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class LoginResultCallback implements Callback {
	final LoginActivity activity;
	
	LoginResultCallback(LoginActivity owner) {
		activity = owner;
	}
	
	public void onSucceed(final Object result) {
		activity.progressDialog.dismiss();
		LaunchActivity.launchAfterLogin(activity, true);
	}

	public void onFail(final String error) {
		activity.progressDialog.dismiss();
		switch (StringHelper.feedbackCoder(error)) {
		// Code 111 opens ChangeUserPortraitActivity with the socialId stored by LoginCallback and
		// the activity's type. Any other code only shows the error as a toast.
		case 111:
			final Intent intent = new Intent(activity, ChangeUserPortraitActivity.class);
			intent.putExtra("socialId", activity.socialId);
			intent.putExtra("type", activity.type);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.scale_push_out);
			break;
		default:
			UiUtils.showToastOnUiThread(activity, error);
			break;
		}
	}
}
