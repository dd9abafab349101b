/*
 * Snaps a horizontally scrolled chat row when the finger lifts: past a scroll of 120 it jumps to
 * the far end, otherwise it goes back to the start.
 */
package com.selvono.android.social.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

final class SwipeTouchListener2 implements View.OnTouchListener
{
	SwipeTouchListener2(ChatAdapter2 adapter) {
		this.adapter = adapter;
	}

	final ChatAdapter2 adapter;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// scrollTo(1000, 0) relies on HorizontalScrollView clamping the position to its
			// maximum scroll.
			if (view.getScrollX() >= 120)
				view.scrollTo(1000, 0);
			else
				view.scrollTo(0, 0);
			break;
		}

		// Returning false lets the scroll view still handle every event itself.
		return false;
	}
}
