/*
 * On click, runs the guide exit animation on the guide view and leaves other state unchanged.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class Trends2AnimClickListener3 implements View.OnClickListener {

    final Trends2Activity activity;

    Trends2AnimClickListener3(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.guideView.startAnimation(activity.guideExitAnimation);
    }
}
