/*
 * Starts the system Settings screen (Settings.ACTION_SETTINGS) from the loading activity when its
 * view is clicked.
 */
package com.selvono.android.social.ui.base;

import android.content.Intent;
import android.view.View;

final class LoadingSettingsListener implements View.OnClickListener {
	
	final BaseLoadingActivity activity;
	
	LoadingSettingsListener(BaseLoadingActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
		activity.startActivity(intent);
	}
	
}
