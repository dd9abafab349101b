/*
 * Starts the system Settings screen (Settings.ACTION_SETTINGS) from the activity when its view is
 * clicked.
 */
package com.selvono.android.social.ui.base;

import android.content.Intent;
import android.view.View;

final class MBaseActivitySettingsListener implements View.OnClickListener {
	
	final MBaseActivity activity;
	
	MBaseActivitySettingsListener(MBaseActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
		activity.startActivity(intent);
	}
	
}
