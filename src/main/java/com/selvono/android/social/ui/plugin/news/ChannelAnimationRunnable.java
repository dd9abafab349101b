/*
 * Runs one channel-move animation. It reads the window position of the last visible cell in the
 * activity's grid and animates the given image from the cached start location to that point inside
 * the activity's container. It then gives the user channel adapter the index to remove.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.ImageView;

import com.selvono.android.social.model.entity.ChannelEntity;

/*频道变化动画*/
final class ChannelAnimationRunnable implements Runnable {
    ChannelAnimationRunnable(CustomChannelActivity activity, ImageView view,
                             int[] cacheLocs, ChannelEntity channel, int index) {
        this.activity = activity;
        this.view = view;
        this.cacheLocs = cacheLocs;
        this.channel = channel;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            int[] endLocs = new int[2];

            // getChildAt counts only attached children, so the last visible cell's child index is
            // last visible minus first visible. With first 4 and last 9, it reads child 5.
            this.activity.gridView.getChildAt(
                    this.activity.gridView.getLastVisiblePosition()
                            - this.activity.gridView.getFirstVisiblePosition()).getLocationInWindow(
                    endLocs);
            activity.doAnimation(view, cacheLocs,
                    endLocs, activity.container);
            activity.userChannelAdapter.setRemovePosition(index);
            return;
        } catch (Exception e) {
            return;
        }
    }

    private final int index;
    final CustomChannelActivity activity;
    private final ImageView view;
    private final int[] cacheLocs;
    private final ChannelEntity channel;
}
