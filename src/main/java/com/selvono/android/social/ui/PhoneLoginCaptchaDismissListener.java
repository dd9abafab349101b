/*
 * Confirm handler for the captcha-error dialog; four parent hops reach the login activity, whose
 * loadingDialog field holds that dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneLoginCaptchaDismissListener implements DialogInterface.OnClickListener {
	final PhoneLoginCaptchaCallback parent;
	PhoneLoginCaptchaDismissListener (PhoneLoginCaptchaCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dlg, int which) {

		this.parent.parent.parent.parent.activity.loadingDialog.dismiss();
	}

}
