/*
 * Dialog button handler that just dismisses the dialog, whichever button was pressed.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

final class DismissDialogListener5 implements DialogInterface.OnClickListener {

	final SeeHouseConsultationActivity activity;
	
	DismissDialogListener5(SeeHouseConsultationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
