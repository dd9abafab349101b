/*
 * Runnable that requests a new layout of its PullToRefreshBase, so the request can be posted to
 * run later.
 */
package com.selvono.android.social.ui.widget;

final class RequestLayoutRunnable implements Runnable {
	final PullToRefreshBase pullBase;
	RequestLayoutRunnable(PullToRefreshBase pullToRefreshBase) {
		this.pullBase = pullToRefreshBase;
	}
	
	public void run() {
		pullBase.requestLayout();
	}
}
