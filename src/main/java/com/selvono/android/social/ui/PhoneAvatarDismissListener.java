package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * "Continue editing" on the missing-avatar prompt: closes the activity's stored error dialog.
 */
final class PhoneAvatarDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final UserInfoPhoneNumberActivity activity;

	PhoneAvatarDismissListener(UserInfoPhoneNumberActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dd, int which) {
		activity.errorDialog.dismiss();
	}
}
