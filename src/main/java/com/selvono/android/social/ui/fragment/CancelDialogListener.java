/*
 * Closes the settings activity's cache dialog through its cacheDialog field when a button is
 * pressed, leaving the cache itself untouched.
 */
package com.selvono.android.social.ui.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CancelDialogListener implements OnClickListener {

	final NavSettingActivity activity;

	CancelDialogListener(NavSettingActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.cacheDialog.dismiss();
	}
}
