/*
 * Keeps the main tab bar in step with swipes in the main pager. Each selected page index is mapped
 * to a tab name and passed to selectTabByName.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Pages 0 to 3 map to discover, circle, message and setting in that order. Any other index
        // leaves the tab unchanged.
        switch (position) {
            case 0:
                this.activity.selectTabByName("discover");
                break;
            case 1:
                this.activity.selectTabByName("circle");
                break;
            case 2:
                this.activity.selectTabByName("message");
                break;
            case 3:
                this.activity.selectTabByName("setting");
                break;
        }
    }
}
