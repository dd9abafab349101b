/*
 * Closes the activity's stored errorDialog on click rather than the dialog passed in; errorDialog
 * must already be assigned, as CaptchaRequestCallback does.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissErrorDialogListener implements DialogInterface.OnClickListener {
	DismissErrorDialogListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		activity.errorDialog.dismiss();
	}

	final NewLoginRegisterActivity activity;
}
