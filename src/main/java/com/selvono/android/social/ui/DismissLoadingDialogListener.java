/*
 * Closes the activity's phoneConfirmDialog, the loading dialog that CaptchaRequestClickListener2
 * sets, instead of the dialog that received the click.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissLoadingDialogListener implements DialogInterface.OnClickListener {
	DismissLoadingDialogListener(NewLoginRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		activity.phoneConfirmDialog.dismiss();
	}

	final NewLoginRegisterActivity activity;
}
