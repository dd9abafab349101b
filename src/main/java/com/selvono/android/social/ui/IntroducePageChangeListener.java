/*
 * Keeps the intro screen in step with the pager. Each page selection highlights one indicator dot,
 * swaps in that page's image, title and subtitle, and plays the entry animations when paging
 * forward. currentPage records the last page, and each new selection is compared with it.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selvono.android.social.R;

final class IntroducePageChangeListener implements ViewPager.OnPageChangeListener {

    final IntroduceActivity activity;

    IntroducePageChangeListener(IntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {

    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    
    }

    @Override
    public final void onPageSelected(final int position) {
        // Dots are looked up by the tags "page0", "page1" and so on, so every indicator child
        // needs a matching tag or the cast result is null.
        final int count = activity.pageIndicator.getChildCount();
        for (int i = 0; i < count; ++i) {
            final ImageView imageView = (ImageView) activity.pageIndicator.findViewWithTag("page" + i);
            if (position == i) {
                imageView.setImageResource(R.drawable.guide_point_current);
            } else {
                imageView.setImageResource(R.drawable.guide_point);
            }
        }
        // imageIds and pageTexts are indexed by page. Each pageTexts entry holds the title at
        // index 0 and the subtitle at index 1.
        activity.pageImage.setImageResource(activity.imageIds.get(position));
        
        activity.titleText.setText(activity.pageTexts.get(position)[0]);
        activity.subtitleText.setText(activity.pageTexts.get(position)[1]);
        
        // only animate when moving forward
        if (position >= activity.currentPage) {
            activity.pageImage.startAnimation(activity.rightAnim);
            activity.titleText.startAnimation(activity.introAnim);
            activity.subtitleText.startAnimation(activity.leftAnim);
        }
        // Updated only after the comparison, so that the next selection is measured against this
        // page.
        activity.currentPage = position;
    }

}
