/*
 * Dialog button handler for RegisterPhoneNumberActivity that only closes the clicked dialog. The
 * stored activity reference is not used.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneCancelListener implements DialogInterface.OnClickListener {
	final RegisterPhoneNumberActivity activity;

	PhoneCancelListener(RegisterPhoneNumberActivity registerPhoneNumberActivity) {
		activity = registerPhoneNumberActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
