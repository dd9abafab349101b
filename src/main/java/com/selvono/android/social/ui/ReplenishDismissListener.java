/*
 * Closes the dialog held in ReplenishUserInfoActivity's dialog field rather than the one passed to
 * onClick, so that field must be set before the click.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class ReplenishDismissListener implements DialogInterface.OnClickListener {
	final ReplenishUserInfoActivity activity;

	ReplenishDismissListener(ReplenishUserInfoActivity replenishUserInfoActivity) {
		activity = replenishUserInfoActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.dialog.dismiss();
	}
}
