/*
 * Dialog button listener for the login/register screen that closes whichever dialog was clicked;
 * the activity passed in is only stored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelOnClickListener implements DialogInterface.OnClickListener {
	CancelOnClickListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final NewLoginRegisterActivity activity;
}
