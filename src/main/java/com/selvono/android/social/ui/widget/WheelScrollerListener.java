package com.selvono.android.social.ui.widget;

/**
 * What a WheelScroller tells its wheel: a touch, a scroll step of distance pixels, the start and
 * end of a scroll, and when the wheel should be brought back onto a whole item.
 */
interface WheelScrollerListener {
	void onStarted();

	void onTouch();

	void onTouchUp();

	void onScroll(int distance);

	void onFinished();

	void onJustify();
}
