package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the lower half of the shake animation: the lower shade is removed again.
 */
final class ShakeLowerAnimListener implements Animation.AnimationListener {
    final ShakeActivity activity;

    ShakeLowerAnimListener(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.activity.lowerShade.setVisibility(View.GONE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
