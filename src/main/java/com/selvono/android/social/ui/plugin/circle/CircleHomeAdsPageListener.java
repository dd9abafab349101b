/*
 * Keeps CircleHomeActivity's indicator dots and ad caption in step with the pager. Each page
 * selection marks the matching dot as selected, resets the others and shows that ad's title.
 * Activity state is read through the CircleHomeAdsCallback that created it, and scroll events are
 * ignored.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleAdsEntity;

/**
 * 广告位页变换监听器
 */
final class CircleHomeAdsPageListener implements OnPageChangeListener {

    private final CircleHomeAdsCallback parentCallback;

    CircleHomeAdsPageListener(CircleHomeAdsCallback adsCallback) {
        parentCallback = adsCallback;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // 改变分页点
        int page = parentCallback.activity.pageIndicator.getChildCount();
        // Dots are found by the tag "page" + index, so each indicator child needs such a tag. For
        // example, with 4 dots and position 2, page2 becomes selected and the other three become
        // normal.
        for (int j = 0; j < page; j++) {
            ImageView iv = (ImageView) parentCallback.activity.pageIndicator
                    .findViewWithTag("page" + j);
            if (j == position) {
                iv.setImageResource(R.drawable.indicator_selected);
            } else {
                iv.setImageResource(R.drawable.indicator_normal);
            }
        }

        // 改变标题
        CircleAdsEntity ads = parentCallback.activity.adsList.get(position);
        parentCallback.activity.bottomText.setText(ads.getTitle());
    }

}
