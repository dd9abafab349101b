/*
 * A click listener whose onClick does nothing, so a view it is attached to takes clicks without
 * any action.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final HouseDetail2Activity activity;

	NoOpClickListener(HouseDetail2Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// consumes the click without any action
	}
}
