package com.selvono.android.social.ui;

import android.content.DialogInterface;

/**
 * Confirm on the plain server-error dialog, which showLoginError keeps in phoneConfirmDialog.
 */
final class ServerErrorDialogListener implements DialogInterface.OnClickListener {
	ServerErrorDialogListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		activity.phoneConfirmDialog.dismiss();
	}

	final NewLoginRegisterActivity activity;
}
