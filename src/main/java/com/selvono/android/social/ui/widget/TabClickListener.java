/*
 * Click handler for TabView tabs that moves the indicator's ViewPager to the tapped tab's index.
 */
package com.selvono.android.social.ui.widget;

import com.selvono.android.social.ui.indicator.TabPageIndicator;
import android.view.View;

final class TabClickListener implements View.OnClickListener {
	TabClickListener(TabPageIndicator indicator) {
		this.tabPageIndicator = indicator;
	}

	final TabPageIndicator tabPageIndicator;

	public final void onClick(View view) {
		// The clicked view must be a TabView, or the cast throws.
		TabView tabView = (TabView) view;
		// The current item is read before switching so it can be compared with the tapped index;
		// equal values mean the tab was already selected.
		int currentItem = this.tabPageIndicator.viewPager.getCurrentItem();
		int tabIndex = tabView.getTabIndex();
		this.tabPageIndicator.viewPager.setCurrentItem(tabIndex);
		if (currentItem == tabIndex && this.tabPageIndicator.tabReselectedListener != null) {
			OnTabReselectListener reselectListener = this.tabPageIndicator.tabReselectedListener;
		}
	}
}
