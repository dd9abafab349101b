/*
 * Button handler that closes whatever dialog is stored in the LoginRegisterActivity's alertDialog
 * field, whatever the clicked dialog and button index.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelDialogSecondaryClickListener implements DialogInterface.OnClickListener {
	final LoginRegisterActivity activity;
	
	CancelDialogSecondaryClickListener(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.alertDialog.dismiss();
	}
}
