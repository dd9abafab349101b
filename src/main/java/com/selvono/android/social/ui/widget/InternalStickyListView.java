package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;

/**
 * StickyListHeadersListView used inside PullToRefreshStickyListView. It behaves like the plain
 * list: it catches IndexOutOfBoundsException in draw and touch dispatch, adds the container's
 * footer once, and redirects setEmptyView to the container.
 */
public class InternalStickyListView extends StickyListHeadersListView implements EmptyViewAccessor {
	
	final PullToRefreshStickyListView pullView;
	private boolean footerAdded = false;
	
	public InternalStickyListView(PullToRefreshStickyListView pullView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pullView = pullView;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// A caught exception is printed, and the remainder of this frame's drawing is dropped.
		try {
            super.dispatchDraw(canvas);
	    } catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
    	}	
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returns false, meaning not handled, when dispatch threw.
		boolean ret = false;
		try {
			ret = super.dispatchTouchEvent(ev);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
    	}
		
		return ret;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The flag guards against a second footer when setAdapter is called again. The footer is
		// added as non-selectable before the adapter is set.
		if (pullView.footerView != null && !footerAdded) {
			this.addFooterView(pullView.footerView, null, false);
			footerAdded = true;
		}
		
		super.setAdapter(adapter);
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
