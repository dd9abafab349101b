/*
 * Dialog click listener that dismisses activity.confirmDialog. The warningDialog argument is not
 * used, so it acts on whatever dialog that field currently holds.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneInputDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final UserInfoPhoneNumberActivity activity;

	PhoneInputDismissListener(UserInfoPhoneNumberActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface warningDialog, int which) {
		activity.confirmDialog.dismiss();
	}
}
