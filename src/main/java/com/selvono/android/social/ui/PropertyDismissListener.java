/*
 * Dialog button handler for RegisterPropertyActivity that only dismisses the clicked dialog and
 * leaves the activity open.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PropertyDismissListener implements DialogInterface.OnClickListener {
	final RegisterPropertyActivity activity;

	PropertyDismissListener(RegisterPropertyActivity registerPropertyActivity) {
		activity = registerPropertyActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
