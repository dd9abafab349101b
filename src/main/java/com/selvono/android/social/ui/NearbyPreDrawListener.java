package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

final class NearbyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final NearbyActivity activity;
	NearbyPreDrawListener(final NearbyActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Calls listView.prepareRefresh() before every draw. Returning true lets the draw go ahead.
	 */
	@Override
	public final boolean onPreDraw() {
		 activity.listView.prepareRefresh();
		return true;
	}
}
