/*
 * Handles a tab click by reading the pager's current item and the clicked tab's index, then moving
 * the pager to that index; the clicked view must be a TabView or the cast fails.
 */
package com.selvono.android.social.ui.indicator;

import android.view.View;

final class TabViewClickListener implements View.OnClickListener {
	
	final TabPageIndicator indicator;
	
	TabViewClickListener(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	public final void onClick(View view) {
	    TabView tabView = (TabView) view;
		int oldSelected = indicator.viewPager.getCurrentItem();
		int newSelected = tabView.getTabIndex();
		indicator.viewPager.setCurrentItem(newSelected);
		if (oldSelected == newSelected && indicator.tabReselectedListener != null) {
			TabReselectListener reselectListener = indicator.tabReselectedListener;
		}
	}
}
