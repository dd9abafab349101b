package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

/**
 * The header image pager's listener, handed to its CirclePageIndicator. The detail screen keeps
 * no state per image page, so moving between pages changes nothing beyond the indicator.
 */
final class PageScrollListener implements ViewPager.OnPageChangeListener {
	final HouseDetail2Activity activity;

	PageScrollListener(HouseDetail2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
