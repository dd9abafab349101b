/*
 * Dialog button handler that only dismisses the dialog and leaves the activity's state untouched.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RadarDismissDialogListener implements android.content.DialogInterface.OnClickListener
{

	RadarDismissDialogListener(EsfRadarFindHouseDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	final EsfRadarFindHouseDetailActivity activity;
}
