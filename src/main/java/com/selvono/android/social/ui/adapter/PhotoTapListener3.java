/*
 * Forwards a tap on any photo page to the owning adapter's tapCallback; nothing happens when no
 * callback is set.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 单击图片事件监听
 */
final class PhotoTapListener3 implements PhotoViewAttacher.OnViewTapListener {

	final PhotoPagerAdapter3 owner;

	PhotoTapListener3(PhotoPagerAdapter3 photoPagerAdapter) {
		owner = photoPagerAdapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		if (owner.tapCallback != null)
			owner.tapCallback.onToggleControls();
	}
}
