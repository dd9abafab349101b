package com.selvono.android.social.ui.widget;

/**
 * Resizes the parallax header as the list scrolls upward, acting only while the header is no
 * taller than maxHeaderHeight. Negative dY grows the header by 1.5 times the step, capped at
 * maxHeaderHeight. Positive dY shrinks it by half the step, floored at headerHeight.
 */
final class ParallaxScrollHandler implements ScrollListener{
	final ParallaxScollListView listView;
	ParallaxScrollHandler(ParallaxScollListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onScroll(int dY, boolean up) {
		if (listView.headerView.getHeight() <= listView.maxHeaderHeight && up) {
			if (dY < 0) {
				if (listView.headerView.getHeight() - (dY * 1.5) >= listView.headerHeight) {
					// Example: height 300, dY -20 and max 400 give 300 + 30 = 330. A result above
					// max is set to max.
					listView.headerView.getLayoutParams().height = (int) ((listView.headerView.getHeight() - dY * 1.5) < listView.maxHeaderHeight ? (listView
							.headerView.getHeight() - dY * 1.5) : listView.maxHeaderHeight);
					listView.headerView.requestLayout();
				}
			} else {
				// Only this shrink path returns true; every other case returns false.
				if (listView.headerView.getHeight() > listView.headerHeight) {
					listView.headerView.getLayoutParams().height = (listView.headerView
							.getHeight() - dY / 2 > listView.headerHeight ? (listView.headerView
							.getHeight() - dY / 2) : listView.headerHeight);
					listView.headerView.requestLayout();
					return true;
				}
			}
		}
		return false;
	}
}
