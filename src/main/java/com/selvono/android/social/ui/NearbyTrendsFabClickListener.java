/*
 * Click handler that starts guideOutAnimation on the activity's guidanceView, the same action as
 * NearbyTrendsBackToTopClickListener.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class NearbyTrendsFabClickListener implements View.OnClickListener {
    final NearbyTrends2Activity activity;

    NearbyTrendsFabClickListener(NearbyTrends2Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.guidanceView
                .startAnimation(
                        this.activity.guideOutAnimation);
    }
}
