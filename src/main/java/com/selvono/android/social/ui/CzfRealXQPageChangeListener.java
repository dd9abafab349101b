/*
 * Keeps the indicator dots of CzfRealXQDetailActivity in step with its ViewPager by passing each
 * newly selected page index to selectDot.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class CzfRealXQPageChangeListener implements
		ViewPager.OnPageChangeListener {
	final CzfRealXQDetailActivity activity;

	CzfRealXQPageChangeListener(CzfRealXQDetailActivity detailActivity) {
		activity = detailActivity;
	}

	/**
	 * Scroll progress and scroll state changes are ignored, so the dots change only once a page is
	 * settled on.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.selectDot(position);
	}
}
