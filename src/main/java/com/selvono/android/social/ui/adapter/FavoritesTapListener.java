/*
 * Turns a single tap on a favourites photo into a request to toggle the host's controls; taps do
 * nothing when the adapter has no callback.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

final class FavoritesTapListener implements PhotoViewAttacher.OnViewTapListener {

	final FavoritesPagerAdapter adapter;

	FavoritesTapListener(FavoritesPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		if (adapter.callback != null) {
			adapter.callback.onToggleControls();
		}
	}
}
