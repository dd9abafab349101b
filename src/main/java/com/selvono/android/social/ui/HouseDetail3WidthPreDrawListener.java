package com.selvono.android.social.ui;

import android.view.ViewTreeObserver;

/**
 * Copies headerLayout's measured width into headerWidth before every draw. Returning true lets
 * the draw go ahead.
 */
final class HouseDetail3WidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  final HouseDetail3Activity activity;

HouseDetail3WidthPreDrawListener(HouseDetail3Activity activity) {
  this.activity = activity;
}

@Override
public final boolean onPreDraw() {
	activity.headerWidth = activity.headerLayout.getMeasuredWidth(); 
	return true;
}
}
