/*
 * Finishes moving a channel between the activity's two grid adapters once its animation ends.
 * While the animation runs activity.isMoving is true, and the end clears it. At the end the
 * animated view is removed from its container, and the kind of gridView decides the roles: for a
 * DragGrid the other-channel adapter shows its last cell and the user-channel adapter removes its
 * selected channel, and for any other grid the roles are swapped.
 */
package com.selvono.android.social.ui.plugin.news;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

final class CustomChannelAnimationListener implements Animation.AnimationListener {

    final CustomChannelActivity activity;

    private final ViewGroup container;
    private final View animatedView;
    private final GridView gridView;

    CustomChannelAnimationListener(CustomChannelActivity activity, ViewGroup container, View animatedView, GridView gridView) {
        this.activity = activity;

        this.container = container;
        this.animatedView = animatedView;
        this.gridView = gridView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The activity reads this shared flag; it stays true until onAnimationEnd resets it.
        activity.isMoving = true;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The animated copy is removed before the adapters redraw.
        container.removeView(animatedView);

        if (gridView instanceof DragGrid) {
            activity.otherChannelAdapter.setLastItemVisible(true);
            activity.otherChannelAdapter.notifyDataSetChanged();

            activity.userChannelAdapter.removeSelectedChannel();
        } else {
            activity.userChannelAdapter.setShowLastItem(true);
            activity.userChannelAdapter.notifyDataSetChanged();

            activity.otherChannelAdapter.removeSelectedChannel();
        }

        activity.isMoving = false;
    }
}
