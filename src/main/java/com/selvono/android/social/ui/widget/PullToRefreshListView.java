package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh list. Its ListView has the id android.R.id.list.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	/** A footer the list adds once, before its first adapter; none unless set. */
	View footerView;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshListView(Context context, Mode mode) {
		super(context, mode);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		final ListView lv;
		if (Build.VERSION.SDK_INT >= 9) {
			lv = new OverscrollListView(this, context, attrs);
		} else {
			lv = new InternalListView(this, context, attrs);
		}
		lv.setId(android.R.id.list);
		return lv;
	}
}
