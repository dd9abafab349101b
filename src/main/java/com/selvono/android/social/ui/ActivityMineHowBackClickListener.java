/*
 * Click listener that sends a tap straight to ActivityMineHow's back-press handling, so the tapped
 * view acts as a back button.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ActivityMineHowBackClickListener implements View.OnClickListener {
	final ActivityMineHow activity;

	ActivityMineHowBackClickListener(ActivityMineHow activityminehow) {
		activity = activityminehow;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
