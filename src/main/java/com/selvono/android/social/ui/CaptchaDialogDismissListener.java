/*
 * Button handler used by the captcha error tip. It dismisses the very dialog whose button was
 * pressed.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaDialogDismissListener implements DialogInterface.OnClickListener {
	final CaptchaResponseCallback parent;
	
	CaptchaDialogDismissListener(CaptchaResponseCallback callback) {
		parent = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
