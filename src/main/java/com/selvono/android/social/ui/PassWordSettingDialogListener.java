/*
 * Dismisses the dialog, then finishes with RESULT_OK through a back press only when exitOnSuccess
 * or valid is set. Otherwise the screen stays open.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class PassWordSettingDialogListener implements DialogInterface.OnClickListener {
	final PassWordSettingActivity activity;

	PassWordSettingDialogListener(PassWordSettingActivity passWordSettingActivity) {
		activity = passWordSettingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (activity.exitOnSuccess || activity.valid) {
			activity.setResult(Activity.RESULT_OK);
			activity.onBackPressed();
		}
	}
}
