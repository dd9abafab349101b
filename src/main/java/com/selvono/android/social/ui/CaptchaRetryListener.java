/*
 * Dialog button listener that resumes the countdown. It dismisses the activity's dialog, clears
 * the static backPressed flag, resets countdownSeconds to remainingSeconds and runs a new
 * CaptchaCountdownTask on its own thread.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaRetryListener implements DialogInterface.OnClickListener {

	final MatchingCaptchaActivity activity;

	CaptchaRetryListener(MatchingCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
		MatchingCaptchaActivity.backPressed = false;
		MatchingCaptchaActivity.countdownSeconds = MatchingCaptchaActivity.remainingSeconds;
		new Thread(new CaptchaCountdownTask()).start();
	}

}
