/*
 * Slides the indicator image under the tabs of the house detail screen when the pager changes
 * page, and records the new index on the activity.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final ManageDetailActivity activity;
    int tabWidth;
    int tabOffset;

    private TabPageChangeListener(ManageDetailActivity activity) {
        this.activity = activity;
        // Each tab's width is the indicator bitmap plus the offset on both sides. For example, an
        // offset of 20 and a bitmap of 60 give 100 pixels, which makes tabOffset 200.
        this.tabWidth = (2 * activity.indicatorOffset + activity.bitmapWidth);
        this.tabOffset = (2 * this.tabWidth);
    }

    /**
     * The byte argument is never read; it only selects this constructor.
     */
    TabPageChangeListener(ManageDetailActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {

        // Slide the indicator from the previous tab to the selected one
        Animation animation = new TranslateAnimation(this.tabWidth * this.activity.currentIndex,
                this.tabWidth * position, 0.0F, 0.0F);
        // The index is updated only after the animation is built, because the animation's start
        // point uses the old index.
        this.activity.currentIndex = position;

        // Fill-after keeps the indicator at its end position once the animation finishes.
        animation.setFillAfter(true);
        animation.setDuration(300L);

        this.activity.matrixImage.startAnimation(animation);
    }
}
