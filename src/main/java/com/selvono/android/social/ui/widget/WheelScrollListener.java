/*
 * Bridges scroller events to an AbstractWheel through its isScrollingPerformed flag and
 * scrollingOffset. onStarted sets the flag, and onFinished notifies and clears it before zeroing
 * the offset. onScroll clamps the offset to the wheel's scroll limit and stops the scroller at
 * that edge.
 */
package com.selvono.android.social.ui.widget;

final class WheelScrollListener implements WheelScrollerListener {
	final AbstractWheel wheel;
	WheelScrollListener(AbstractWheel wheel) {
		this.wheel = wheel;
	}
	
	@Override
	public void onStarted() {
		wheel.isScrollingPerformed = true;
		wheel.notifyScrollingStarted();
		AbstractWheel.onScrollStarted();
	}

	@Override
	public void onTouch() {
		wheel.onScrollTouched();
	}

	@Override
	public void onTouchUp() {
		// onScrollTouchedUp runs only when no scroll has started, as with a tap.
		if (!wheel.isScrollingPerformed) {
			wheel.onScrollTouchedUp();
		}
	}

	@Override
	public void onScroll(final int distance) {
		wheel.doScroll(distance);
		int limit = wheel.getScrollLimit();
		// Example: a limit of 50 and an offset of 62 after doScroll set the offset to 50 and stop
		// the scroller.
		if (wheel.scrollingOffset > limit) {
			wheel.scrollingOffset = limit;
			wheel.scroller.stopScrolling();
		} else if (wheel.scrollingOffset < -limit) {
			wheel.scrollingOffset = -limit;
			wheel.scroller.stopScrolling();
		}
	}

	@Override
	public void onFinished() {
		if (wheel.isScrollingPerformed) {
			wheel.notifyScrollingFinished();
			wheel.isScrollingPerformed = false;
			wheel.onScrollFinished();
		}
		// The offset is zeroed and the wheel redrawn even when no scroll was in progress.
		wheel.scrollingOffset = 0;
		wheel.invalidate();
	}

	@Override
	public void onJustify() {
		// Only offsets larger than 1 in magnitude start a justifying scroll; 0 and ±1 are left as
		// they are.
		if (Math.abs(wheel.scrollingOffset) > 1) {
			wheel.scroller.scroll(wheel.scrollingOffset);
		}

	}

}
