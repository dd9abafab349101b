package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that, after disableScroll, no longer turns pages by swiping: only setCurrentItem
 * moves it, and its pages get every touch.
 */
public class NoSrollViewPager extends ViewPager {

	private boolean scrollEnabled = true;

	public NoSrollViewPager(Context context) {
		super(context);
	}

	public NoSrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void disableScroll() {
		scrollEnabled = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return scrollEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return scrollEnabled && super.onTouchEvent(event);
	}
}
