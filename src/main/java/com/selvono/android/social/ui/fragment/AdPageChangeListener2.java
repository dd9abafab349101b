/*
 * Keeps the advertisement pager's indicator dots and its auto-advance timer in step with the page
 * the user lands on. On each selection the listener records the index on the shared
 * HomeTabFragment, lights the matching dot and reschedules message 0 on the fragment's adHandler,
 * using the selected advertisement's duration.
 */
package com.selvono.android.social.ui.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AdvertisementEntity;

final class AdPageChangeListener2 implements ViewPager.OnPageChangeListener {

    AdPageChangeListener2(HomeTabFragment fragment) {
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
     * 广告的小点
     */
    @Override
    public final void onPageSelected(int position) {
        // Stored on the fragment, so other code that reads adIndex sees the current page.
        fragment.adIndex  = position;
        for (int i = 0; i < fragment.adDots.size(); i++) {
            fragment.adIndex  = position;
            
            // Only the dot at the selected position gets focuse_on and every other dot gets
            // fouce_off; for example, position 2 with four dots lights dot 2 and dims dots 0, 1
            // and 3.
            if (position == i) {
                ((ImageView) fragment.adDots.get(i)).setBackgroundResource(R.drawable.focuse_on);
            } else {
                ((ImageView) fragment.adDots.get(i)).setBackgroundResource(R.drawable.fouce_off);
            }
            
            // Pending message 0 is cleared before the new one is sent, so one delayed advance is
            // left queued; a durationTime of 5 gives a 5000 ms delay. With no dots the loop never
            // runs and nothing is scheduled.
            fragment.adHandler.removeMessages(0);
            // advertisements must hold an entry at the selected position, since it is read here.
            fragment.adHandler.sendEmptyMessageDelayed(0, ((AdvertisementEntity) fragment.advertisements.get(position)).getDurationTime() * 1000);
        }
    }
    
    final HomeTabFragment fragment;
}
