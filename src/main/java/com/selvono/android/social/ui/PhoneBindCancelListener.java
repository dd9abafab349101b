/*
 * Dialog button listener that closes the phone-binding error dialog, which it reaches through the
 * callback's activity rather than the dialog argument.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PhoneBindCancelListener implements
		android.content.DialogInterface.OnClickListener {
	final PhoneBindCallback parent;

	PhoneBindCancelListener(PhoneBindCallback act) {
		parent = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.errorDialog.dismiss();
	}
}
