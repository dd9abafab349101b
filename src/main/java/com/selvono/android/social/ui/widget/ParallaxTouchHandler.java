/*
 * On ACTION_UP, unless keepHeaderExpanded is set, a HeightAnimation returns the list's header to
 * headerHeight.
 */
package com.selvono.android.social.ui.widget;

import android.view.MotionEvent;

final class ParallaxTouchHandler implements TouchListener {
	final ParallaxScollListView listView;
	ParallaxTouchHandler(ParallaxScollListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		// This test holds whenever the header is at least headerHeight tall, so the animation also
		// runs when the header is already at rest height.
		if (event.getAction() == MotionEvent.ACTION_UP
			&& !listView.keepHeaderExpanded && listView.headerHeight - 1 < listView.headerView.getHeight()) {
			HeightAnimation anim = new HeightAnimation(listView, listView.headerView, listView.headerHeight);
			listView.headerView.startAnimation(anim);
		}
	}

}
