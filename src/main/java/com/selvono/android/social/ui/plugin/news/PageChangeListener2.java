/*
 * Keeps InformationActivity's tab display in step with the ViewPager. On each page selection it
 * shows tab 0 or tab 1 from the pager's current item, and hides the soft keyboard if the root
 * layout reports it as shown.
 */
package com.selvono.android.social.ui.plugin.news;

import android.support.v4.view.ViewPager;

import com.selvono.android.social.ui.utils.UIHelper;

final class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    final InformationActivity activity;

    PageChangeListener2(InformationActivity informationActivity) {
        activity = informationActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Reads getCurrentItem instead of position; a page beyond index 1 changes no tab.
        if (activity.viewPager.getCurrentItem() == 0) {
            activity.showTab(0);
        } else if (activity.viewPager.getCurrentItem() == 1) {
            activity.showTab(1);
        }
        
        // hide soft input method
        if (activity.rootLayout.isKeyboardShown()) {
            UIHelper.hiddenSoftInputWindow(activity.commentInput);
        }
    }
}
