package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

final class NearbyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final NearbyActivity activity;
	NearbyPreDrawListener(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Calls listView.h() before every draw. Returning true lets the draw go ahead.
	 */
	@Override
	public final boolean onPreDraw() {
		 activity.listView.h();
		return true;
	}
}
