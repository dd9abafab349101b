/*
 * Drives a wheel's scrolling through a WheelScrollerListener. Drag moves go to the listener at
 * once as pixel deltas. A fling or scroll() starts the Scroller, and a main-thread handler
 * forwards its offsets each frame. A finished MESSAGE_SCROLL leads to justify, and a finished
 * MESSAGE_JUSTIFY ends with onFinished. isScrollingPerformed pairs onStarted with onFinished.
 */
package com.selvono.android.social.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * Turns touches on a wheel into vertical scroll steps: a drag moves with the finger, a fling goes
 * on and slows down, and at the end the wheel is brought onto a whole item (justify).
 */
final class WheelScroller {

	private static final int MESSAGE_SCROLL = 0;
	private static final int MESSAGE_JUSTIFY = 1;

	private final WheelScrollerListener listener;
	private final GestureDetector gestureDetector;
	private final Scroller scroller;
	private int lastScrollY;
	private float lastTouchedY;
	private boolean isScrollingPerformed;

	private final Handler animationHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			// Deltas are last minus current, so they match a drag's sign. Example: a downward
			// fling moves currY from 0 to -30, giving delta 30, like the positive distanceY a
			// downward drag sends.
			int delta = lastScrollY - currY;
			lastScrollY = currY;
			if (delta != 0) {
				listener.onScroll(delta);
			}
			// Counts the motion as done once it is within a pixel of its end, without waiting out
			// the full duration.
			if (Math.abs(currY - scroller.getFinalY()) < 1) {
				scroller.forceFinished(true);
			}
			if (!scroller.isFinished()) {
				// One step a frame.
				sendEmptyMessageDelayed(msg.what, 16);
			} else if (msg.what == MESSAGE_SCROLL) {
				justify();
			} else {
				finishScrolling();
			}
		}
	};

	WheelScroller(Context context, WheelScrollerListener listener) {
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Starts from 0 with Y limits at the int range, so only the fling's slowing ends
				// it.
				lastScrollY = 0;
				scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
				setNextMessage(MESSAGE_SCROLL);
				return true;
			}
		});
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context, new DecelerateInterpolator());
	}

	/** Scrolls the wheel by distance pixels over a short time. */
	void scroll(int distance) {
		// Stops any running motion and starts again from 0, so the handler's first delta counts
		// from the new start.
		scroller.forceFinished(true);
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, distance, 400);
		setNextMessage(MESSAGE_JUSTIFY);
		startScrolling();
	}

	void stopScrolling() {
		scroller.forceFinished(true);
	}

	boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchedY = event.getY();
			scroller.forceFinished(true);
			animationHandler.removeMessages(MESSAGE_SCROLL);
			animationHandler.removeMessages(MESSAGE_JUSTIFY);
			listener.onTouch();
			break;
		case MotionEvent.ACTION_MOVE:
			int distanceY = (int) (event.getY() - lastTouchedY);
			if (distanceY != 0) {
				startScrolling();
				listener.onScroll(distanceY);
				lastTouchedY += distanceY;
			}
			break;
		case MotionEvent.ACTION_UP:
			listener.onTouchUp();
			break;
		}
		// On UP this listener reports true only for a fling; any other release is justified at
		// once.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	private void setNextMessage(int message) {
		// Clears both kinds before sending, so at most one handler chain runs.
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
		animationHandler.sendEmptyMessage(message);
	}

	private void justify() {
		listener.onJustify();
		setNextMessage(MESSAGE_JUSTIFY);
	}

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			listener.onStarted();
		}
	}

	private void finishScrolling() {
		if (isScrollingPerformed) {
			listener.onFinished();
			isScrollingPerformed = false;
		}
	}
}
