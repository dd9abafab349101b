/*
 * Dialog click listener that closes the activity's errorDialog field, whatever dialog it currently
 * holds and whichever button was pressed.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneErrorDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final UserInfoPhoneNumberActivity activity;

	PhoneErrorDismissListener(UserInfoPhoneNumberActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.errorDialog.dismiss();
	}
}
