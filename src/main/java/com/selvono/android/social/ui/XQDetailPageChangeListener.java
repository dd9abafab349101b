/*
 * On page selection, moves the detail screen's highlighted dot to the selected index through
 * selectDot; the scroll events are ignored.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class XQDetailPageChangeListener implements ViewPager.OnPageChangeListener{

	
	final EsfRealXQDetailActivity activity;

	XQDetailPageChangeListener(EsfRealXQDetailActivity activity) {
		
		this.activity = activity;
	}
	@Override
	public void onPageSelected(int arg0) {
		
		EsfRealXQDetailActivity.selectDot(activity, arg0);
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
		
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
		
	}
}
