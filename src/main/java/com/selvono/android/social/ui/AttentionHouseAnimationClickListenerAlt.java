/*
 * Second click listener with the same action: any click starts guidanceHideAnim on the
 * AttentionHouseActivity's guidanceView, wherever it is attached.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class AttentionHouseAnimationClickListenerAlt implements View.OnClickListener {
    final AttentionHouseActivity activity;

    AttentionHouseAnimationClickListenerAlt(AttentionHouseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.guidanceView.startAnimation(this.activity.guidanceHideAnim);
    }
}
