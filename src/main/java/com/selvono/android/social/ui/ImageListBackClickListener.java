/*
 * Back button handler that delegates to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ImageListBackClickListener implements View.OnClickListener {
	final HouseImageListActivity activity;

	ImageListBackClickListener(HouseImageListActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
