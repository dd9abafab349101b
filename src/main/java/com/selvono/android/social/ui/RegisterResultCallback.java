/*
 * Handles the register provider's answer for LoginRegisterActivity in the same way as
 * LoginResultCallback, but success calls LaunchActivity.finishLaunch with the activity's context.
 * Failure closes the progress dialog and decodes the error with StringHelper.feedbackCoder.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.utils.StringHelper;

final class RegisterResultCallback implements Callback {
	final LoginRegisterActivity activity;
	
	RegisterResultCallback(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	public void onSucceed(final Object result) {
		activity.progressDialog.dismiss();
		LaunchActivity.finishLaunch(activity.context);
	}
	
	public void onFail(final String error) {
		activity.progressDialog.dismiss();
		switch (StringHelper.feedbackCoder(error)) {
		// Code 111 opens ChangeUserPortraitActivity with the socialId saved by
		// RegisterSubmitCallback and the activity's type. Other codes show a toast.
		case 111:
			final Intent intent = new Intent(activity.context, ChangeUserPortraitActivity.class);
			intent.putExtra("socialId", activity.socialId);
			intent.putExtra("type", activity.type);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.scale_push_out);
			break;
		default:
			UiUtils.showToastOnUiThread(activity.context, error);
			break;
		}
	}
}
