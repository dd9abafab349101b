/*
 * Keeps the category pager's indicator dots in step with the selected page. On each selection it
 * lights the dot at that position and dims the rest. Unlike the advertisement listener it
 * schedules no timer, but it still writes the position into the fragment's adIndex field.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selvono.android.social.R;

final class DotPageChangeListener implements ViewPager.OnPageChangeListener {

    DotPageChangeListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    /**
     * 改变分类的小点
     */
    @Override
    public final void onPageSelected(int position) {
        fragment.adIndex  = position;
        for (int i = 0; i < fragment.categoryDots.size(); i++) {
            fragment.adIndex  = position;
            
            // For example, position 1 with three dots gives dot 1 focuse_on and dots 0 and 2
            // fouce_off; a position beyond the dot count leaves every dot off.
            if (position == i) {
                ((ImageView) fragment.categoryDots.get(i)).setBackgroundResource(R.drawable.focuse_on);
            } else {
                ((ImageView) fragment.categoryDots.get(i)).setBackgroundResource(R.drawable.fouce_off);
            }
        }
    }    
    
    final HomeTabFragment fragment;
}
