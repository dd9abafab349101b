/*
 * Polls once for nearby users, then schedules the activity's refreshRunnable 6500 ms later while
 * polling should continue.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;

final class RadarPollRunnable implements Runnable {

	final RadarActivity activity;
	
	RadarPollRunnable(RadarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ModelManager.getInstance().getCityStore()
			.searchNearby(activity, activity.userListCallback, 1, 1000);

		// selectedIndex grows by one on each run, so it bounds how many polls happen.
		activity.selectedIndex++;
		// Polling stops once selectedIndex reaches placeholderCount or all slotCount slots are
		// filled.
		if (activity.selectedIndex < activity.placeholderCount
				&& activity.filledSlots < activity.slotCount) {
			activity.handler.postDelayed(activity.refreshRunnable, 6500L);
		}
	}
}
