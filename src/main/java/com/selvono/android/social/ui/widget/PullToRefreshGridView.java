/*
 * Supplies the grid that the pull-to-refresh base wraps. The constructors only pass their
 * arguments on to the base, which calls createRefreshableView to get the grid.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Pull-to-refresh grid. The grid takes the columns and spacing given in the layout.
 */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshGridView(Context context, Mode mode) {
		super(context, mode);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		final GridView gv;
		// From SDK 9 up OverscrollGridView is built, below it InternalGridView; each gets this
		// view and the layout attributes.
		if (Build.VERSION.SDK_INT >= 9) {
			gv = new OverscrollGridView(this, context, attrs);
		} else {
			gv = new InternalGridView(this, context, attrs);
		}
		return gv;
	}
}
