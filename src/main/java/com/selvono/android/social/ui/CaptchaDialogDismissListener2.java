/*
 * Button handler for the prompt that PhoneCaptchaCallback3.onFail shows for code 1000001; it
 * closes that prompt through the activity's shared errorDialog field.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaDialogDismissListener2 implements DialogInterface.OnClickListener {
	final PhoneCaptchaCallback3 parent;

	CaptchaDialogDismissListener2(PhoneCaptchaCallback3 phoneCaptchaCallback3) {
		parent = phoneCaptchaCallback3;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.parent.activity.errorDialog.dismiss();
	}
}
