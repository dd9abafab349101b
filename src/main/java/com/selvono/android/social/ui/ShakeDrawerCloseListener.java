/*
 * When ShakeActivity's drawer closes, this sets the action button's search background and slides
 * the result layout back down into place over 200 ms.
 */
package com.selvono.android.social.ui;

import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

import com.selvono.android.social.R;

final class ShakeDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final ShakeActivity activity;

    ShakeDrawerCloseListener(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override // android.widget.SlidingDrawer.OnDrawerCloseListener
    public final void onDrawerClosed() {
        this.activity.actionButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shake_search_btn_down));
        // Each value is relative to the layout's own size: Y goes from -1.0, one full height
        // above, down to 0. There is no fill-after, so the layout rests in its laid-out place.
        TranslateAnimation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f);
        animation.setDuration(200L);
        animation.setFillAfter(false);
        this.activity.resultLayout.startAnimation(animation);
    }
}
