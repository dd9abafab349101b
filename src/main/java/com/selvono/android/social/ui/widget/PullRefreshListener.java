/*
 * Animation-end callback that calls onPullToRefresh on its PullToRefreshBase when the animation
 * finishes.
 */
package com.selvono.android.social.ui.widget;

final class PullRefreshListener implements AnimationEndListener {
	final PullToRefreshBase pullBase;
	PullRefreshListener(PullToRefreshBase pullToRefreshBase) {
		this.pullBase = pullToRefreshBase;
	}
	
	public void onFinished() {
		pullBase.onPullToRefresh();
	}
}
