/*
 * Closes whatever dialog RegisterPhoneNumberActivity currently holds in errorDialog, rather than
 * the dialog passed to onClick.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneDismissListener implements DialogInterface.OnClickListener {
	final RegisterPhoneNumberActivity activity;

	PhoneDismissListener(RegisterPhoneNumberActivity registerPhoneNumberActivity) {
		activity = registerPhoneNumberActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.errorDialog.dismiss();
	}
}
