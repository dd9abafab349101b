/*
 * Search button handler on the map screen. It calls highlightPoiType and then requests a route
 * from the user's location to the house location.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class DetailInfoMapSearchClickListener implements View.OnClickListener {
	final DetailInfoMapActivity activity;

	DetailInfoMapSearchClickListener(
			DetailInfoMapActivity detailinfomapactivity) {
		activity = detailinfomapactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.highlightPoiType();
		activity.searchRoute(activity.myLocation, activity.houseLocation);
	}
}
