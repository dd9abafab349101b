/*
 * Retries the house search from a dialog button. It closes the dialog, shows the progress dialog
 * and runs the search again with the activity's current filters and houseCallback.
 */
package com.selvono.android.social.ui;

import android.content.DialogInterface;

final class RetryFindHouseListener implements DialogInterface.OnClickListener {

	final RadarFindHouseDetailActivity activity;
	
	RetryFindHouseListener(RadarFindHouseDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.progressDialog.show();
		activity.searcher.radarFindHouses(activity, activity.houseCallback, activity.districtId, activity.minPrice, activity.maxPrice,
				activity.latitude, activity.longitude, activity.roomCount);
	}
}
