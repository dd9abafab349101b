/*
 * Starts guidanceOutAnim on TrendsTalkActivity's guidanceView whenever the view carrying this
 * listener is clicked, whatever view it is.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class TrendsTalkAnimClickListener5 implements View.OnClickListener {
    final TrendsTalkActivity activity;

    TrendsTalkAnimClickListener5(TrendsTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.guidanceView.startAnimation(activity.guidanceOutAnim);
    }
}
