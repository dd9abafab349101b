/*
 * Button handler that closes the LoginRegisterActivity's loadingDialog field, whichever dialog the
 * click came from.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CancelProgressClickListener implements DialogInterface.OnClickListener {
	final LoginRegisterActivity activity;
	
	CancelProgressClickListener(LoginRegisterActivity owner) {
		activity = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.loadingDialog.dismiss();
	}
}
