/*
 * Button handler for the server-message error dialog built in PhoneCaptchaCallback3.onFail; it
 * closes the activity's errorDialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
	final PhoneCaptchaCallback3 parent;

	ErrorDismissListener(PhoneCaptchaCallback3 phoneCaptchaCallback3) {
		parent = phoneCaptchaCallback3;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.parent.activity.errorDialog.dismiss();
	}
}
