/*
 * When ShakeActivity's drawer opens, this sets the back button background and slides the result
 * layout up out of its place over 200 ms. ShakeSearchCallback repeats the same slide for results
 * with more than one user.
 */
package com.selvono.android.social.ui;

import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

import com.selvono.android.social.R;

final class ShakeDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final ShakeActivity activity;

    ShakeDrawerOpenListener(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override // android.widget.SlidingDrawer.OnDrawerOpenListener
    public final void onDrawerOpened() {
        this.activity.actionButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shake_back_btn_down));
        TranslateAnimation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.0f);
        animation.setDuration(200L);
        // Fill-after keeps the layout at -1.0 of its height once the slide ends, because a view
        // animation does not move the view itself.
        animation.setFillAfter(true);
        this.activity.resultLayout.startAnimation(animation);
    }
}
