/*
 * Closes the clicked dialog; CaptchaRequestCallback attaches it to its error dialog's button and
 * passes itself as the parent.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
	DismissOnClickListener(CaptchaRequestCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final CaptchaRequestCallback parent;
}
