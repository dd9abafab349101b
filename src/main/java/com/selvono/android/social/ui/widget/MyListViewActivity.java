package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list that can be pulled past its top or bottom: while the finger drags beyond an end the
 * whole list follows at half the distance (PullGestureListener), and on release it springs back.
 */
public class MyListViewActivity extends ListView {

	/** True while a pull past an end is under way. */
	boolean isPulling;
	/** Raw y where the pull started. */
	int startY;
	/** startY minus the finger's raw y; negative when pulling down. */
	int pullDistance;

	private final GestureDetector gestureDetector;

	public MyListViewActivity(Context context) {
		this(context, null);
	}

	public MyListViewActivity(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new PullGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (isPulling) {
				isPulling = false;
				pullDistance = 0;
				scrollTo(0, 0);
				return true;
			}
		} else if (gestureDetector.onTouchEvent(ev) && action == MotionEvent.ACTION_MOVE) {
			isPulling = true;
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
