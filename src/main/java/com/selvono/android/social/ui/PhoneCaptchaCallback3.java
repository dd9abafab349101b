/*
 * Receives the reply to the phone-captcha request that PhoneConfirmListener starts. On success it
 * stores the captcha on the activity, opens MatchingCaptchaActivity in "register" style and
 * finishes the current screen. On failure it shows an errorDialog whose buttons are handled by
 * LoginRedirectListener, CaptchaDialogDismissListener2 or ErrorDismissListener.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class PhoneCaptchaCallback3 implements Callback {
	final PhoneConfirmListener parent;

	PhoneCaptchaCallback3(PhoneConfirmListener phoneConfirmListener) {
		parent = phoneConfirmListener;
	}

	@Override
	public final void onSucceed(Object result) {
		PhoneCaptchaWrapper retval = (PhoneCaptchaWrapper) result;
		// The captcha is kept on the activity as well as passed in the intent below.
		parent.activity.captcha = retval.getResponse().getCaptcha();
		parent.activity.loadingDialog.dismiss();
		Intent intent = new Intent(parent.activity, MatchingCaptchaActivity.class);
		intent.putExtra("phoneNumber", parent.activity.phoneInput.getText().toString());
		intent.putExtra("captcha", parent.activity.captcha);
		intent.putExtra("style", "register");
		parent.activity.startActivity(intent);
		UIHelper.animSwitchActivity(parent.activity, AnimDisplayMode.PUSH_LEFT);
		parent.activity.finish();
	}

	@Override
	public final void onFail(String result) {
		parent.activity.loadingDialog.dismiss();
		// Failure text has the form "[code=N]message". Code 1000001 gets a fixed prompt: OK
		// switches to login and Cancel stays on this screen.
		if (result.startsWith("[code=1000001]")) {
			AlertDialogBuilder builder = new AlertDialogBuilder(parent.activity);
			builder.setTitle(R.string.activity_settingpassword_hint);
			builder.setMessage(parent.activity.getResources().getString(R.string.activity_register_login));
			builder.setNegativeButton(R.string.ok, new LoginRedirectListener(this)).create();
			builder.setPositiveButton(R.string.cancel, new CaptchaDialogDismissListener2(this));
			parent.activity.errorDialog = builder.create();
			parent.activity.errorDialog.show();
		} else if (!"".equals(result.substring(result.indexOf(']') + 1, result.length()))) {
			AlertDialogBuilder builder = new AlertDialogBuilder(parent.activity);
			builder.setTitle(R.string.activity_settingpassword_hint);
			builder.setMessage(result.substring(result.indexOf(']') + 1, result.length()));
			builder.setNegativeButton(R.string.ok, new ErrorDismissListener(this)).create();
			parent.activity.errorDialog = builder.create();
			parent.activity.errorDialog.show();
		}
	}
}
