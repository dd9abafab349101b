/*
 * Dialog button handler for RegisterPhoneNumberActivity that only dismisses the dialog it belongs
 * to. The stored activity is never read.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneNoticeDismissListener implements DialogInterface.OnClickListener {
	final RegisterPhoneNumberActivity activity;

	PhoneNoticeDismissListener(RegisterPhoneNumberActivity registerPhoneNumberActivity) {
		activity = registerPhoneNumberActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
