/*
 * Button listener that closes the activity's errorDialog whatever dialog was clicked, so
 * errorDialog must already be assigned.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissAlertDialogListener implements DialogInterface.OnClickListener {
	DismissAlertDialogListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		activity.errorDialog.dismiss();
	}

	final NewLoginRegisterActivity activity;
}
