/*
 * Dialog button handler for LoginRegisterActivity that closes the exact dialog whose button was
 * pressed, not a dialog held in a field.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RegisterDismissDialogClickListener implements DialogInterface.OnClickListener {
	final LoginRegisterActivity activity;
	
	RegisterDismissDialogClickListener(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
