package com.selvono.android.social.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

@TargetApi(9)
final class OverscrollListView extends InternalListView {

	final PullToRefreshListView pullView3;
	
	public OverscrollListView(PullToRefreshListView pullView, Context context, AttributeSet attrs) {
		super(pullView, context, attrs);
		this.pullView3 = pullView;
	}

	/**
	 * Overscrolls as usual, then passes the same deltas to OverscrollHelper for the header. The
	 * list's own result is returned unchanged.
	 */
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, 
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 
				maxOverScrollX, maxOverScrollY, isTouchEvent);
		OverscrollHelper.handleOverScroll(this.pullView3, deltaX, scrollX, deltaY, scrollY, isTouchEvent);
		return returnValue;
	}
}
