/*
 * Cancel-button listener that dismisses the activity's alertDialog, which it reaches through the
 * parent login callback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RetryDismissListener implements DialogInterface.OnClickListener {

	final LoginResultCallback2 parent;

	RetryDismissListener(LoginResultCallback2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.alertDialog.dismiss();
	}

}
