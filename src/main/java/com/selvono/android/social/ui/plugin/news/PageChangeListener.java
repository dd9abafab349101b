/*
 * Keeps the comment tab in step with the pager. Whenever a page is selected while the soft
 * keyboard is showing, it also hides the keyboard.
 */
package com.selvono.android.social.ui.plugin.news;

import android.support.v4.view.ViewPager;

import com.selvono.android.social.ui.utils.UIHelper;

/*页面切换监听*/
final class PageChangeListener implements ViewPager.OnPageChangeListener {
    PageChangeListener(Information2Activity activity) {
        this.activity = activity;
    }


    @Override
    public final void onPageScrolled(int i, float v, int j) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Reads the pager's current item rather than the i argument. Pages other than 0 and 1
        // switch no tab.
        if (activity.viewPager.getCurrentItem() == 0) {
            activity.switchCommentTab(0);
        } else if (activity.viewPager.getCurrentItem() == 1) {
            activity.switchCommentTab(1);
        }

        if (activity.keyboardLayout.isKeyboardShown()) {
            UIHelper.hiddenSoftInputWindow(activity.commentEditText);
        }
    }

    final Information2Activity activity;
}
