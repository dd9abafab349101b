/*
 * Cancel-button listener for the fetch-failure alert. It dismisses the activity's alertDialog,
 * which it reaches through the parent callback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaFetchDismissListener implements DialogInterface.OnClickListener {

	final CaptchaFetchCallback parent;

	CaptchaFetchDismissListener(CaptchaFetchCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.alertDialog.dismiss();
	}

}
