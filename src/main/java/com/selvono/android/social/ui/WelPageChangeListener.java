/*
 * Keeps the welcome pager's indicator in step with the selected page: the indicator at that index
 * gets the current-page image and all others the plain one; scroll events are ignored.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selvono.android.social.R;

final class WelPageChangeListener implements ViewPager.OnPageChangeListener {
    final WelActivity activity;

    WelPageChangeListener(WelActivity activity) {
        this.activity = activity;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float arg1, int arg2) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        int count = this.activity.indicatorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            // Indicators are looked up by tags page0, page1 and so on, so each child needs that
            // tag or this lookup returns null.
            ImageView view = (ImageView) this.activity.indicatorLayout.findViewWithTag("page" + i);
            if (position == i) {
                view.setImageResource(R.drawable.page_now);
            } else {
                view.setImageResource(R.drawable.page);
            }
        }
    }
}
