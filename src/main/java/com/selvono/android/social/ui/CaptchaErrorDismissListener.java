/*
 * Cancel-button listener for the error alert. It reaches the activity through its parent callback
 * and dismisses the alertDialog stored there.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CaptchaErrorDismissListener implements DialogInterface.OnClickListener {

	final CaptchaErrorCallback parent;

	CaptchaErrorDismissListener(CaptchaErrorCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.alertDialog.dismiss();
	}

}
