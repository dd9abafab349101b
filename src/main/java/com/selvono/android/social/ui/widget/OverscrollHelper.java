/*
 * Translates a list's overscroll into header scrolling on its PullToRefreshBase container. The
 * scroll axis follows the container's orientation, and any orientation other than HORIZONTAL uses
 * vertical values. Non-touch overscroll past either end sets the header offset and may enter
 * OVERSCROLLING. A touch event arriving during OVERSCROLLING resets the container.
 */
package com.selvono.android.social.ui.widget;

import android.annotation.TargetApi;

/**
 * Helper class for Overscrolling.
 */
@TargetApi(9)
public final class OverscrollHelper {

	/**
	 * Arguments come straight from overScrollBy: deltas are the requested movement and scroll
	 * values are the list's own position. The oldScroll value is read from the container instead.
	 */
	public static void handleOverScroll(PullToRefreshBase<?> pullToRefreshBase, int deltaX, int scrollX,
			int deltaY, int scrollY, boolean isTouchEvent) {
		final int delta, current, oldScroll;
		switch (pullToRefreshBase.getPullOrientation()) {
		case HORIZONTAL:
			delta = deltaX;
			current = scrollX;
			oldScroll = pullToRefreshBase.getScrollX();
			break;
		case VERTICAL:
		default:
			delta = deltaY;
			current = scrollY;
			oldScroll = pullToRefreshBase.getScrollY();
			break;
		}

		// Do nothing if pull to refresh is disabled or a refresh is running
		if (!pullToRefreshBase.isPullToRefreshEnabled() || pullToRefreshBase.isRefreshing()) {
			return;
		}
		final PullToRefreshBase.Mode mode = pullToRefreshBase.getMode();

		// isTouchEvent false means the movement comes from momentum, not a finger.
		if (mode.permitsPullToRefresh() && !isTouchEvent && delta != 0) {
			// Example: scrollY 0 and deltaY -30 give -30, which takes the first branch as a move
			// past the top.
			final int newScrollValue = (current + delta);

			if (newScrollValue < 0) {
				if (mode.showHeaderLoadingLayout()) {
					// OVERSCROLLING is entered only when the container is not yet scrolled.
					if (oldScroll == 0) {
						pullToRefreshBase.setState(PullToRefreshBase.State.OVERSCROLLING);
					}
					// Example: oldScroll 0 and newScrollValue -30 give a header scroll of -30; the
					// 1.0f factor leaves the value unchanged.
					pullToRefreshBase.setHeaderScroll((int) (1.0f * (oldScroll + newScrollValue)));
				}
			} else if (newScrollValue > 0) {
				if (mode.showFooterLoadingLayout()) {
					if (oldScroll == 0) {
						pullToRefreshBase.setState(PullToRefreshBase.State.OVERSCROLLING);
					}
					pullToRefreshBase.setHeaderScroll((int) (1.0f * (oldScroll + newScrollValue + 0)));
				}
			} else {
				// A sum of exactly 0 means the list is back at rest, so the state resets.
				pullToRefreshBase.setState(PullToRefreshBase.State.RESET);
			}

		} else if (isTouchEvent && PullToRefreshBase.State.OVERSCROLLING == pullToRefreshBase.getState()) {
			pullToRefreshBase.setState(PullToRefreshBase.State.RESET);
		}
	}

}
