/*
 * Click handler that opens the system Settings screen through the standard settings intent action.
 */
package com.selvono.android.social.ui.base;

import android.content.Intent;
import android.view.View;

final class SettingsOnClickListener implements android.view.View.OnClickListener {

	final BaseLoadingFragmentActivity activity;

	SettingsOnClickListener(BaseLoadingFragmentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent("android.settings.SETTINGS"));
	}
}
