/*
 * Tracks the image pager. Each page selection stores the new index in the activity's tabIndex and
 * flips the shared static loaded flag. Scroll events are ignored.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final HouseImageListActivity activity;

    ImagePageChangeListener(HouseImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int index) {
        activity.tabIndex = index;
        HouseImageListActivity.loaded = !HouseImageListActivity.loaded;
    }
}
