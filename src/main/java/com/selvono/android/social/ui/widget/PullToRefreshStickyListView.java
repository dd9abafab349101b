package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;

/**
 * Pull-to-refresh list with sticky section headers. Its list has the id android.R.id.list.
 */
public class PullToRefreshStickyListView extends PullToRefreshAdapterViewBase<StickyListHeadersListView> {

	/** A footer the list adds once, before its first adapter; none unless set. */
	View footerView;

	public PullToRefreshStickyListView(Context context) {
		super(context);
	}

	public PullToRefreshStickyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshStickyListView(Context context, Mode mode) {
		super(context, mode);
	}

	@Override
	protected StickyListHeadersListView createRefreshableView(Context context, AttributeSet attrs) {
		final StickyListHeadersListView lv;
		if (Build.VERSION.SDK_INT >= 9) {
			lv = new OverscrollStickyListView(this, context, attrs);
		} else {
			lv = new InternalStickyListView(this, context, attrs);
		}
		lv.setId(android.R.id.list);
		return lv;
	}
}
