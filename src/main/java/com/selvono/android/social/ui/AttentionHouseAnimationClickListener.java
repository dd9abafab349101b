/*
 * Click listener that starts guidanceHideAnim on AttentionHouseActivity's guidanceView, so a click
 * plays the guidance view's hide animation.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class AttentionHouseAnimationClickListener implements View.OnClickListener {
    final AttentionHouseActivity activity;

    AttentionHouseAnimationClickListener(AttentionHouseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.guidanceView.startAnimation(this.activity.guidanceHideAnim);
    }
}
