/*
 * Cancel button of RegisterCallback's code-1000101 prompt; it closes the activity's errorDialog,
 * where that prompt is stored.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RegisterErrorDismissListener implements DialogInterface.OnClickListener {
	final RegisterCallback parent;

	RegisterErrorDismissListener(RegisterCallback registerCallback) {
		parent = registerCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.errorDialog.dismiss();
	}
}
