/*
 * Confirm-button handler for the password tip dialog; it reaches the activity through its parent
 * callback and dismisses the dialog stored there.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PasswordDialogDismissListener implements DialogInterface.OnClickListener {
	final PasswordCheckCallback parent;
	PasswordDialogDismissListener (PasswordCheckCallback _parent) {
		this.parent = _parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.parent.activity.passwordDialog.dismiss();
	}

}
