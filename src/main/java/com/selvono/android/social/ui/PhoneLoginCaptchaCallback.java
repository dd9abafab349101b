/*
 * Result of the captcha request made from the retry dialog of PhoneLoginResultCallback: success
 * closes the waiting dialog and opens MatchingCaptchaActivity in register style with the phone
 * number and captcha, without finishing the login screen; failure closes it and may show an error
 * dialog.
 */
package com.selvono.android.social.ui;

import android.app.Dialog;
import android.content.Intent;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.PhoneCaptchaWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.AlertDialogBuilder;
import com.selvono.android.social.ui.utils.UIHelper;

final class PhoneLoginCaptchaCallback implements Callback {
	final PhoneLoginRetryClickListener parent;
	private final Dialog dialog;
	PhoneLoginCaptchaCallback(PhoneLoginRetryClickListener _parent, Dialog _dialog) {
		this.parent = _parent;
		this.dialog = _dialog;
	}
	@Override
	public void onSucceed(Object data) {
		final PhoneCaptchaWrapper response = (PhoneCaptchaWrapper) data;
		this.dialog.dismiss();
		// Three parent hops lead through PhoneLoginRetryClickListener, PhoneLoginResultCallback
		// and PhoneLoginClickListener to the login activity.
		Intent intent = new Intent(this.parent.parent.parent.activity,
				MatchingCaptchaActivity.class);
		intent.putExtra("phoneNumber", this.parent.parent.parent.activity.phoneNumber);
		intent.putExtra("captcha", response.getResponse().getCaptcha());
		intent.putExtra("style", "register");
		this.parent.parent.parent.activity.startActivity(intent);
		UIHelper.animSwitchActivity(this.parent.parent.parent.activity, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onFail(String errorMsg) {
		this.dialog.dismiss();
		// Only text after the first ']' is shown; if nothing follows it, e.g. "[code=7]", the
		// waiting dialog closes and no message appears.
		if (errorMsg.substring(errorMsg.indexOf(']') + 1,
				errorMsg.length()).length() > 0) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this.parent.parent.parent.activity);
			builder.setTitle(R.string.title_system_tip);
			builder.setMessage(errorMsg.substring(
					errorMsg.indexOf(']') + 1, errorMsg.length()));
			builder.setNegativeButton(R.string.btn_confirm,
					new PhoneLoginCaptchaDismissListener (this)).create();
			// Kept in the activity's loadingDialog field so PhoneLoginCaptchaDismissListener can
			// close it.
			this.parent.parent.parent.activity.loadingDialog = builder.create();
			this.parent.parent.parent.activity.loadingDialog.show();
		}
	}

}
