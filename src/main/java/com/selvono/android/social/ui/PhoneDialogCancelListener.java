package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * The "no" button of the call-sales dialog: closes it without calling.
 */
final class PhoneDialogCancelListener implements DialogInterface.OnClickListener {
	final HouseDetail3Activity activity;

	PhoneDialogCancelListener(HouseDetail3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
