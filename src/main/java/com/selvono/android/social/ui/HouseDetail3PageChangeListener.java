/*
 * Keeps the tab radio buttons in step with the pager. Only page selection is handled, by passing
 * the new position to HouseDetail3Activity.checkTabRadio; scroll callbacks do nothing.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class HouseDetail3PageChangeListener implements ViewPager.OnPageChangeListener {
	final HouseDetail3Activity activity;

HouseDetail3PageChangeListener(HouseDetail3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(final int position) {
		HouseDetail3Activity.checkTabRadio(activity, position);
	}
}
