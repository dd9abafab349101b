/*
 * Turns a tap on a zoomable photo into a request to toggle the pager's controls. It does nothing
 * when the pager has no callback set.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

final class PhotoTapListener4 implements PhotoViewAttacher.OnViewTapListener {
	final ChatImagePagerAdapter host;
	PhotoTapListener4(ChatImagePagerAdapter host){
		this.host = host;
	}

	@Override
	public final void onViewTap(View view, float x, float y) {
		if (host.callback != null) {
			host.callback.onToggleControls();
		}
	}
}
