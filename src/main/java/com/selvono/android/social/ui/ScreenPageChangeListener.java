/*
 * Keeps the comment tab in step with the ViewPager page, and hides the soft keyboard when a page
 * is selected while it is shown; scroll callbacks are ignored.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

import com.selvono.android.social.ui.utils.UIHelper;

final class ScreenPageChangeListener implements ViewPager.OnPageChangeListener {
	ScreenPageChangeListener(ActivityScreenLive2 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Reads getCurrentItem instead of position. Pages 0 and 1 map to comment tabs 0 and 1, and
		// any other page leaves the tab as it was.
		if (activity.viewPager.getCurrentItem() == 0)
			activity.showCommentTab(0);
		else if (activity.viewPager.getCurrentItem() == 1)
			activity.showCommentTab(1);

		if (activity.keyboardLayout.isKeyboardShown())
			UIHelper.hiddenSoftInputWindow(activity.commentEditText);
	}

	final ActivityScreenLive2 activity;
}
