/*
 * Dismiss handler for a dialog button. Pressing it closes the LoginRegisterActivity's shared
 * alertDialog field, not the dialog passed to onClick.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final LoginRegisterActivity activity;
	
	CancelDialogClickListener(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	public void onClick(final DialogInterface dialog, final int which) {
		activity.alertDialog.dismiss();
	}
}
