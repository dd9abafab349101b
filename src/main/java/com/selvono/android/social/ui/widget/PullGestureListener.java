/*
 * Turns scroll gestures on the activity's list into an over-pull offset. When the list sits at its
 * top or bottom edge, or a pull is already under way, it scrolls the content by half the finger's
 * travel since the pull began and consumes the event. It reads isPulling, and writes startY and
 * pullDistance, as fields on the activity. isPulling is never set here.
 */
package com.selvono.android.social.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class PullGestureListener implements GestureDetector.OnGestureListener {
	final MyListViewActivity activity;
	
	PullGestureListener(MyListViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		int topPosition = activity.getFirstVisiblePosition();
		int bottomPosition = activity.getLastVisiblePosition();
		int size = activity.getCount();
		// During a pull with neither end of the list visible, the offset is reset to zero and the
		// event is passed on.
		if (activity.isPulling && topPosition != 0 && bottomPosition != size - 1) {
			activity.scrollTo(0, 0);
			return false;
		}
		View topView = activity.getChildAt(topPosition);
		View bottomView = activity.getChildAt(bottomPosition - 1);
		// Remember where the pull started
		if(!activity.isPulling){
			activity.startY = (int) e2.getRawY();
		}
		if (topView != null
				&& (activity.isPulling || (topPosition == 0 && topView.getTop() == 0 && distanceY < 0))) {
			// Halving the travel makes the pull feel resistant. For example, a finger 200 px below
			// startY gives pullDistance -200 and scrollTo(0, -100), which shifts the content down
			// by 100 px.
			activity.pullDistance = activity.startY - (int) e2.getRawY();
			activity.scrollTo(0, activity.pullDistance / 2);
			return true;
		} else if (bottomView == null
				&& (activity.isPulling || (bottomPosition == size - 1 && distanceY > 0))) {
			activity.pullDistance = (int) (activity.startY - e2.getRawY());
			// scrollTo sets the offset from the total travel on every event.
			activity.scrollTo(0, activity.pullDistance / 2);
			return true;
		}

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}
}
