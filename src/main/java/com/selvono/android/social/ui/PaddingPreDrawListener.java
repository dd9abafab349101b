package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

class PaddingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	HouseDetail3Activity activity;
	PaddingPreDrawListener(HouseDetail3Activity ac) {
		activity = ac;
	}
	@Override
	public boolean onPreDraw() {
		int width = activity.dynamicLayout.getMeasuredWidth();
		// For example, headerWidth 1080 and width 680 give 100. The value truncates and may be
		// negative.
		int padding = (activity.headerWidth - width) / 4;
		activity.dynamicLayout.setPadding(0, 0, padding, 0);
		activity.bottomLayout.setPadding(padding, 0, 0, 0);
		// Returning true lets the draw go ahead. The padding is recomputed before every draw.
		return true;
	}
}
