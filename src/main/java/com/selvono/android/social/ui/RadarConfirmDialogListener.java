/*
 * Dialog button handler that closes the dialog, shows loadingDialog and asks the session to load
 * realtors for cityId, with realtorCallback receiving the reply.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RadarConfirmDialogListener implements
		android.content.DialogInterface.OnClickListener {

	RadarConfirmDialogListener(EsfRadarFindHouseDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.loadingDialog.show();
		activity.session.loadRadarRealtors(activity, activity.realtorCallback,
				activity.cityId);
	}

	final EsfRadarFindHouseDetailActivity activity;
}
