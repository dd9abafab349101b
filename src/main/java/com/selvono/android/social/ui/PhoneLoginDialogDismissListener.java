/*
 * Closes the dialog whose button was pressed, using the DialogInterface passed to onClick rather
 * than a dialog field on the activity.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneLoginDialogDismissListener implements DialogInterface.OnClickListener {
	final PhoneNumberLoginActivity activity;
	PhoneLoginDialogDismissListener (PhoneNumberLoginActivity _activity) {
		this.activity = _activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
