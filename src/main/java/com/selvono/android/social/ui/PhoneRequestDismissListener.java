/*
 * OK button handler for the error dialog shown by PhoneRequestCallback.onFail; it closes the
 * dialog it was clicked in.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneRequestDismissListener implements DialogInterface.OnClickListener {
	final PhoneRequestCallback parent;

	PhoneRequestDismissListener(PhoneRequestCallback phoneRequestCallback) {
		parent = phoneRequestCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
