/*
 * Opens EsfRealGalleryActivity when an image in CzfRealXQDetailActivity is tapped, starting at the
 * position this listener was built with.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class CzfRealXQImageClickListener implements View.OnClickListener {
	final CzfRealXQDetailActivity activity;
	private final int position;

	CzfRealXQImageClickListener(CzfRealXQDetailActivity czfRealxqdetailactivity, int position) {
		activity = czfRealxqdetailactivity;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Passes the screen's full list of image URLs, so the gallery can page through all of them
		// from this one.
		EsfRealGalleryActivity.start(activity.hostActivity,
				activity.imageUrls, position, true);
	}
}
