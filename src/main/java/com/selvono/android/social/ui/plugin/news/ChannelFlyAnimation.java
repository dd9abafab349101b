/*
 * Runnable that animates a channel image from a start location to the window position of the
 * grid's last visible child, then marks the row at index for removal in the user channel adapter.
 * Any exception, such as a null child when no child sits at that position, is swallowed, so the
 * animation and the removal are both skipped.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.ImageView;

import com.selvono.android.social.model.entity.ChannelEntity;

final class ChannelFlyAnimation implements Runnable {
    final CustomChannelActivity activity;
    private final ImageView view;
    private final int[] location;
    private final ChannelEntity channel;
    private final int index;

    ChannelFlyAnimation(CustomChannelActivity customChannelActivity,
            ImageView imageView, int[] is, ChannelEntity channelEntity, int i) {
        activity = customChannelActivity;
        view = imageView;
        location = is;
        channel = channelEntity;
        index = i;
    }

    @Override
    public final void run() {
        try {
            int[] location = new int[2];
            // The target is measured when the task runs, not when it is built, so it reflects the
            // grid's layout at that moment.
            activity.gridView.getChildAt(activity.gridView.getLastVisiblePosition()).getLocationInWindow(location);
            CustomChannelActivity activity = this.activity;
            ImageView imageView = view;
            int[] is = this.location;
            int[] is2 = location;
            activity.doAnimation(imageView, is, is2, activity.container);
            // Reached only if the animation call returned without throwing, so an exception skips
            // the removal as well.
            activity.userChannelAdapter.setRemovePosition(index);
        } catch (Exception exception) {
        }
    }
}
