/*
 * Closes the dialog whose button was pressed, whichever button it was, and takes no further
 * action.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RadarFindHouseDismissClickListener implements DialogInterface.OnClickListener {

	final RadarFindHouseDetailActivity activity;
	
	RadarFindHouseDismissClickListener(RadarFindHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
