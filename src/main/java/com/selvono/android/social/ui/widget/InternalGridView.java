/*
 * GridView whose setEmptyView is redirected to the owning PullToRefreshGridView. superSetEmptyView
 * reaches GridView's own implementation, bypassing that redirect.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

class InternalGridView extends GridView implements EmptyViewAccessor {
	
	final PullToRefreshGridView pullView;
	
	public InternalGridView(PullToRefreshGridView pullView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pullView = pullView;
	}

	@Override
	public void setEmptyView(View emptyView) {
		pullView.setEmptyView(emptyView);
	}

	@Override
	public final void superSetEmptyView(View emptyView) {
		super.setEmptyView(emptyView);
	}
}
