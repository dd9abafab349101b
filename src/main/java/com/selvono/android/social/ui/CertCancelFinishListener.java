/*
 * Dialog button handler that sets RESULT_CANCELED on RegisterCertificationAccountActivity and then
 * finishes it.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class CertCancelFinishListener implements DialogInterface.OnClickListener {
	final RegisterCertificationAccountActivity activity;

	CertCancelFinishListener(RegisterCertificationAccountActivity registerCertificationAccountActivity) {
		activity = registerCertificationAccountActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The result is set before finish() so that a caller which started this screen for a
		// result receives the cancellation.
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
