/*
 * Handles the CaptchaProvider reply started by PhoneRequestListener. On success it opens
 * MatchingCaptchaActivity with the captcha and number, then finishes the current screen. On
 * failure it shows the server message in errorDialog.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;

final class PhoneRequestCallback implements Callback {
	final PhoneRequestListener parent;

	PhoneRequestCallback(PhoneRequestListener phoneRequestListener) {
		parent = phoneRequestListener;
	}

	@Override
	public final void onSucceed(Object result) {
		PhoneCaptchaWrapper retval = (PhoneCaptchaWrapper) result;
		parent.activity.loadingDialog.dismiss();
		Intent intent = new Intent(parent.activity, MatchingCaptchaActivity.class);
		// Unlike PhoneCaptchaCallback3, this path sends isClear=true and an empty style, and does
		// not store the captcha on the activity.
		intent.putExtra("isClear", true);
		intent.putExtra("phoneNumber", parent.activity.phoneInput.getText().toString());
		intent.putExtra("style", "");
		intent.putExtra("captcha", retval.getResponse().getCaptcha());
		parent.activity.startActivity(intent);
		parent.activity.finish();
	}

	@Override
	public final void onFail(String result) {
		parent.activity.loadingDialog.dismiss();
		// Only the text after the first ']' is shown. For example, "[code=7]" leaves an empty
		// message, so no dialog appears and only the loading dialog closes.
		if (!"".equals(result.substring(result.indexOf(']') + 1, result.length()))) {
			AlertDialogBuilder builder = new AlertDialogBuilder(parent.activity);
			builder.setTitle(R.string.activity_settingpassword_hint);
			builder.setMessage(result.substring(result.indexOf(']') + 1, result.length()));
			builder.setNegativeButton(R.string.ok, new PhoneRequestDismissListener(this)).create();
			parent.activity.errorDialog = builder.create();
			parent.activity.errorDialog.show();
		}
	}
}
