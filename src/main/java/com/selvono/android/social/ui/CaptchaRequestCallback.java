/*
 * Handles the result of a captcha request started by CaptchaRequestClickListener2, and reaches the
 * login/register activity through that listener. Both paths first dismiss the loading dialog that
 * the listener stored in phoneConfirmDialog. A failure may show an error dialog, and a success
 * opens MatchingCaptchaActivity and finishes the current activity.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class CaptchaRequestCallback implements Callback {
	CaptchaRequestCallback(CaptchaRequestClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onFail(String description) {
		this.parent.activity.phoneConfirmDialog.dismiss();
		// Only show a dialog when there is text after the "]" error code prefix
		if ((!description.substring(description.indexOf(']') + 1,
				description.length()).equals(""))) {
			AlertDialogBuilder builder = new AlertDialogBuilder(
					parent.activity.activity);
			builder.setTitle(R.string.activity_settingpassword_hint);
			// The message drops everything up to and including the first ']', so "[12]Bad number"
			// shows "Bad number". Text with no ']' is shown whole, because indexOf gives -1 and
			// the start becomes 0.
			builder.setMessage(description.substring(
					description.indexOf(']') + 1, description.length()));
			builder.setNegativeButton(R.string.ok,
					new DismissOnClickListener(this)).create();
			// Kept in errorDialog so that listeners which dismiss errorDialog, such as
			// DismissErrorDialogListener, can close it later.
			parent.activity.errorDialog = builder.create();
			parent.activity.errorDialog.show();
		}
	}

	@Override
	public final void onSucceed(Object result) {
		PhoneCaptchaWrapper wrapper = (PhoneCaptchaWrapper) result;
		this.parent.activity.phoneConfirmDialog.dismiss();
		// The phone number is passed untrimmed, "isClear" is true and "style" is empty, unlike the
		// register flow in PhoneCaptchaCallback.
		Intent activityIntent = new Intent(this.parent.activity.activity,
				MatchingCaptchaActivity.class);
		activityIntent.putExtra("isClear", true);
		activityIntent.putExtra("phoneNumber",
				this.parent.activity.accountEdit.getText().toString());
		activityIntent.putExtra("style", "");
		activityIntent.putExtra("captcha", wrapper.getResponse().getCaptcha());

		this.parent.activity.startActivity(activityIntent);
		// Finishing takes the login/register screen off the back stack, so Back from the captcha
		// screen does not return here.
		this.parent.activity.finish();
	}

	final CaptchaRequestClickListener2 parent;
}
