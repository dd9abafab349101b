/*
 * Pre-draw hook that calls listView.updateHeader() before each frame and returns true so that
 * drawing goes ahead.
 */
package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

final class TrendsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final UserTrendsActivity activity;

	TrendsPreDrawListener(UserTrendsActivity act) {
		activity = act;
	}

	@Override
	public final boolean onPreDraw() {
		activity.listView.updateHeader();
		return true;
	}
}
