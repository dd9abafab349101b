/*
 * Dialog button handler that only closes the dialog it was clicked in. The stored activity
 * reference is kept but never read here.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class CertDismissListener implements DialogInterface.OnClickListener {
	final RegisterCertificationAccountActivity activity;

	CertDismissListener(RegisterCertificationAccountActivity registerCertificationAccountActivity) {
		activity = registerCertificationAccountActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
