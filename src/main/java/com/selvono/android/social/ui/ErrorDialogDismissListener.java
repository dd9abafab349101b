/*
 * Closes the login error alert that LoginResultCallback3 stored in activity.loadingDialog,
 * reaching the activity through the callback it was constructed with.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ErrorDialogDismissListener implements android.content.DialogInterface.OnClickListener {

    final LoginResultCallback3 callback;

    ErrorDialogDismissListener(LoginResultCallback3 callback) {
        super();
        this.callback = callback;
    }

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
		callback.activity.loadingDialog.dismiss();
	}
}
