package com.selvono.android.social.ui;

import android.view.View;

final class NearbyTrendsBackToTopClickListener implements View.OnClickListener {
    final NearbyTrends2Activity activity;

    NearbyTrendsBackToTopClickListener(NearbyTrends2Activity paramNearbyTrends2Activity) {
        this.activity = paramNearbyTrends2Activity;
    }

    /**
     * Only starts clickAnimation on animView; no scrolling happens in this method.
     */
    public final void onClick(View paramView) {
        this.activity.guidanceView
                .startAnimation(
                        this.activity.guideOutAnimation);
    }
}
