/*
 * Click handler that plays the activity's guideOutAnimation on guidanceView, the same action as
 * NearbyTrendsFabClickListener; it does not move the list itself.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class NearbyTrendsBackToTopClickListener implements View.OnClickListener {
    final NearbyTrends2Activity activity;

    NearbyTrendsBackToTopClickListener(NearbyTrends2Activity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.guidanceView
                .startAnimation(
                        this.activity.guideOutAnimation);
    }
}
