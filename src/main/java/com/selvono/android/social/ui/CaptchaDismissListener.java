/*
 * Dialog button listener that closes the activity's dialog field, not the dialog instance passed
 * in.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaDismissListener implements DialogInterface.OnClickListener {

	final MatchingCaptchaActivity activity;

	CaptchaDismissListener(MatchingCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
	}

}
