/*
 * Dialog click listener that closes the activity's confirmDialog, ignoring both the dialog passed
 * in and which button was pressed.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneConfirmDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final UserInfoPhoneNumberActivity activity;

	PhoneConfirmDismissListener(UserInfoPhoneNumberActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.confirmDialog.dismiss();
	}
}
