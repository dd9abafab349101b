/*
 * Cancel-button listener that dismisses the activity's alertDialog, which it reaches through the
 * CaptchaFetchErrorCallback that created it.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaFetchErrorDismissListener implements DialogInterface.OnClickListener {

	final CaptchaFetchErrorCallback parent;

	CaptchaFetchErrorDismissListener(CaptchaFetchErrorCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.alertDialog.dismiss();
	}

}
