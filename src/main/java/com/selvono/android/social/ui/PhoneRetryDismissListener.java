/*
 * Dialog click listener that only dismisses activity.errorDialog; it starts no request and ignores
 * both of its arguments.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneRetryDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final UserInfoPhoneNumberActivity activity;

	PhoneRetryDismissListener(UserInfoPhoneNumberActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dd, int which) {
		activity.errorDialog.dismiss();
	}
}
