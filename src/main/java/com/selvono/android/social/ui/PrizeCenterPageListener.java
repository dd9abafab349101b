/*
 * Keeps the prize center banner in step with its ViewPager. Each page selection records the index
 * on the activity, updates the title from bannerNames, and moves the focused dot by clearing the
 * previous dot and highlighting the new one.
 */
package com.selvono.android.social.ui;

import android.support.v4.view.ViewPager;

import com.selvono.android.social.R;

/**
 * 切换页面事件处理。
 */
final class PrizeCenterPageListener implements ViewPager.OnPageChangeListener
{
    final ActivityPrizeCenter activity;

    // 当前选中的page的位置。
    private int currentPosition = 0;

    /**
      * 私有构造方法，不允许用户new
      */
    private PrizeCenterPageListener(ActivityPrizeCenter activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is not read; this is the constructor other classes can call, since the
     * one-argument form is private.
     */
    PrizeCenterPageListener(ActivityPrizeCenter activity, byte b)
    {
        this(activity);
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    /**
     * Moving from page 0 to page 2 resets dot 0 to normal, focuses dot 2 and stores 2 as
     * currentPosition; bannerNames and dotViews must both hold an entry at index, and
     * currentPosition starts at 0.
     */
    @Override
    public void onPageSelected(int index)
    {
        // 将当前位置赋值给全局变量
        activity.currentIndex = index;

        // 改变页面的名称
        activity.bannerTitle.setText(activity.bannerNames.get(index));

        // 取消圆点选中
        (activity.dotViews.get(currentPosition)).setBackgroundResource(R.drawable.dot_normal);

        // 图片选中了的话就选中
        (activity.dotViews.get(index)).setBackgroundResource(R.drawable.dot_focused);

        // 记录当前选中的位置
        currentPosition = index;
    }

}
