package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Pull-to-refresh list. Its ListView has the id android.R.id.list; its first row is the pull
 * header (hidden), so the items start at position 1.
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

	/** The pull header goes in as the list's first row, hidden and not selectable. */
	@Override
	protected void handleStyledAttributes(TypedArray a) {
		FrameLayout frame = new FrameLayout(getContext());
		View header = createLoadingLayout(getContext(), Mode.PULL_FROM_START, a);
		header.setVisibility(View.GONE);
		frame.addView(header, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		refreshableView.addHeaderView(frame, null, false);
	}
}
