/*
 * Switches ShakeActivity's screen around the animation it listens to. At the start it hides the
 * previous result and shows a searching message and the spinner. At the end it hides the upper
 * shade and shows the progress layout, which ShakeSearchCallback later replaces with a result or a
 * retry message.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

final class SearchAnimationListener implements Animation.AnimationListener {
    final ShakeActivity activity;

    SearchAnimationListener(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.activity.resultContainer.setVisibility(View.GONE);
        this.activity.resultText.setText("正在搜寻同一时刻摇晃手机的人");
        this.activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.activity.upperShade.setVisibility(View.GONE);
        this.activity.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
