package com.selvono.android.social.ui.widget;

import android.view.View;

/**
 * Forwards header clicks to the list's onHeaderClick.
 */
final class ParallaxClickListener implements View.OnClickListener {
	final ParallaxScollListView listView;
	ParallaxClickListener(ParallaxScollListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.onHeaderClick();
	}
}
