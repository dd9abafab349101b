/*
 * Click listener that makes a view on DetailInfoMapActivity act as the back button by calling
 * onBackPressed.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class DetailInfoMapBackClickListener implements View.OnClickListener {
	final DetailInfoMapActivity activity;

	DetailInfoMapBackClickListener(DetailInfoMapActivity detailinfomapactivity) {
		activity = detailinfomapactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}

}
