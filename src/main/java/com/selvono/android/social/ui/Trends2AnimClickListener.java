/*
 * Starts the guide exit animation on the guide view when clicked and changes nothing else.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class Trends2AnimClickListener implements View.OnClickListener {

    final Trends2Activity activity;

    Trends2AnimClickListener(Trends2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.guideView.startAnimation(activity.guideExitAnimation);
    }
}
