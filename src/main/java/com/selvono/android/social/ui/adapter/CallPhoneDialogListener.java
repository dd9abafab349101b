/*
 * Dialog button handler that dials the stored number through UIHelper.callPhone and then closes
 * the dialog, whichever button was pressed.
 */
package com.selvono.android.social.ui.adapter;

import android.content.DialogInterface;

import com.selvono.android.social.ui.utils.UIHelper;

final class CallPhoneDialogListener implements DialogInterface.OnClickListener {

	final SeeHouseConsultationActivity activity;
	private final String phoneNumber;
	
	CallPhoneDialogListener(SeeHouseConsultationActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each "转" becomes a comma, e.g. "400转123" turns into "400,123".
		UIHelper.callPhone(activity, phoneNumber.replace("转", ","));
		dialog.dismiss();
	}
}
