/*
 * Finishes the activity held by a LabelImagePagerAdapter when the user taps inside a displayed
 * photo, so one tap on any page leaves the screen.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

final class PhotoTapFinishListener implements PhotoViewAttacher.OnPhotoTapListener {

	final LabelImagePagerAdapter adapter;

	PhotoTapFinishListener(LabelImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		adapter.activity.finish();
	}
}
