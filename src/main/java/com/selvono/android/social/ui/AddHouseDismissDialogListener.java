/*
 * Dialog button listener for AddNewHouseActivity whose click only dismisses the dialog and leaves
 * the activity open.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class AddHouseDismissDialogListener implements DialogInterface.OnClickListener {

	final AddNewHouseActivity activity;

	AddHouseDismissDialogListener(AddNewHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
