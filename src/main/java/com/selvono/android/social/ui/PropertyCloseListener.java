/*
 * Dialog button handler that finishes RegisterPropertyActivity directly, without first dismissing
 * the dialog or setting a result.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class PropertyCloseListener implements DialogInterface.OnClickListener {
	final RegisterPropertyActivity activity;

	PropertyCloseListener(RegisterPropertyActivity registerPropertyActivity) {
		activity = registerPropertyActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
