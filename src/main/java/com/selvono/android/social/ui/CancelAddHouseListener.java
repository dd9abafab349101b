/*
 * Dialog button listener that abandons publishing a house. It sets RESULT_CANCELED on
 * AddNewHouseActivity and then finishes the activity.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 放弃发布新房源
 * 
 */
final class CancelAddHouseListener implements android.content.DialogInterface.OnClickListener {

	final AddNewHouseActivity activity;

	CancelAddHouseListener(AddNewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
