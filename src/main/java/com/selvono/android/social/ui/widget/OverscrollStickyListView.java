package com.selvono.android.social.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

@TargetApi(9)
final class OverscrollStickyListView extends InternalStickyListView {

	final PullToRefreshStickyListView pullView4;
	
	public OverscrollStickyListView(PullToRefreshStickyListView pullView, Context context, AttributeSet attrs) {
		super(pullView, context, attrs);
		this.pullView4 = pullView;
	}

	/**
	 * Lets the sticky-header list overscroll normally, then passes the deltas to OverscrollHelper.
	 * It keeps the list's return value.
	 */
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, 
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 
				maxOverScrollX, maxOverScrollY, isTouchEvent);
		OverscrollHelper.handleOverScroll(this.pullView4, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
		return returnValue;
	}
}
