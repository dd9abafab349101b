/*
 * ListView used inside PullToRefreshListView. It swallows IndexOutOfBoundsException during drawing
 * and touch dispatch, adds the container's footer once, and redirects setEmptyView to the
 * container.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class InternalListView extends ListView implements EmptyViewAccessor {
	
	final PullToRefreshListView pullView;
	private boolean footerAdded = false;
	
	public InternalListView(PullToRefreshListView pullView, Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pullView = pullView;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// If the adapter's data changes under the list mid-draw, the exception is printed and the
		// rest of this frame's drawing is skipped.
		try {
            super.dispatchDraw(canvas);
	    } catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
    	}	
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Stays false when the exception is caught, so the event is reported as not handled.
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
		// The footerAdded flag makes repeated setAdapter calls add the footer only once. Adding it
		// before super.setAdapter lets the adapter be wrapped with the footer, which is not
		// selectable.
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
