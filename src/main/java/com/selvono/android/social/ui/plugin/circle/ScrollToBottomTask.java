/*
 * Runnable that scrolls the post screen's image strip fully to the right through fullScroll with
 * FOCUS_RIGHT.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.ScrollView;

/**
* 滚动到最右边的任务
*/
final class ScrollToBottomTask implements Runnable {
    final DynamicPostActivity activity;
    ScrollToBottomTask(DynamicPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 控制滚动条滚动到最右边
        activity.imageScroll.fullScroll(ScrollView.FOCUS_RIGHT);
    }
}
