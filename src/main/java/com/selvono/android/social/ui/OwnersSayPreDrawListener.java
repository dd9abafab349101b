/*
 * Pre-draw hook that calls prepareRefresh on the owners-say list view and returns true so the
 * pending frame still draws.
 */
package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

final class OwnersSayPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final HouseDetailTheOwnersSayActivity activity;

	OwnersSayPreDrawListener(HouseDetailTheOwnersSayActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final boolean onPreDraw() {
		activity.listView.prepareRefresh();
		return true;
	}
}
