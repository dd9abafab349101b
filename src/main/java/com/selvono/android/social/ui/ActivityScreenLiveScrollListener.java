/*
 * Triggers paging for ActivityScreenLive2: once the list's final row is visible, and neither
 * auto-scrolling nor a load is in progress, it marks the screen as loading and asks it for the
 * next page.
 */
package com.selvono.android.social.ui;

import android.widget.AbsListView;

final class ActivityScreenLiveScrollListener implements AbsListView.OnScrollListener{
	final ActivityScreenLive2 screen;
	ActivityScreenLiveScrollListener (ActivityScreenLive2 _screen) {
		this.screen = _screen;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// Last item reached: load the next page unless one is already loading
		if ((view.getLastVisiblePosition() == view.getCount() - 1)
				&& !this.screen.autoScroll
				&& !this.screen.isLoading) {
			// The flag is set before the call so repeated onScroll events at the bottom do not
			// start a second load; it has to be cleared elsewhere for later pages to load.
			this.screen.isLoading = true;
			this.screen.loadNextPage();
		}
	}
}
