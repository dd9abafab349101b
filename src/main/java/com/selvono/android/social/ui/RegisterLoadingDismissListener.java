/*
 * OK button of RegisterCallback's message dialog; it closes activity.loadingDialog, the field
 * where RegisterCallback stored that dialog.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RegisterLoadingDismissListener implements DialogInterface.OnClickListener {
	final RegisterCallback parent;

	RegisterLoadingDismissListener(RegisterCallback registerCallback) {
		parent = registerCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.loadingDialog.dismiss();
	}
}
