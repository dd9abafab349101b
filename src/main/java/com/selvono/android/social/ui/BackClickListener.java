/*
 * Makes a clicked view act like the back key by forwarding the click to the activity's
 * onBackPressed().
 */
package com.selvono.android.social.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final RealtorRobHouseActivity activity;
	
	BackClickListener(RealtorRobHouseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
