/*
 * Handles title-bar clicks for CustomChannelActivity by sending a click on the left title button
 * to the activity's back handling.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;

import com.selvono.android.social.R;

final class BackButtonListener implements View.OnClickListener {
	final CustomChannelActivity activity;
	BackButtonListener(CustomChannelActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Only the left title button's id does anything, so this listener can be set on other
		// views without effect.
		switch(v.getId()) {
		case R.id.mainTitle_left:
			activity.onBackPressed();
			break;
		}
	}
	
}
