/*
 * Click listener that forwards a tap to ClauseActivity.onBackPressed, so the view does the same as
 * Back.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class ClauseBackListener implements
		android.view.View.OnClickListener {

	final ClauseActivity activity;

	ClauseBackListener(ClauseActivity clauseactivity) {
		activity = clauseactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
