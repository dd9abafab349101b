package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the nearby-trends guidance: when the overlay's fade-out finishes, the layer is hidden.
 */
final class GuidanceAnimationListener implements Animation.AnimationListener {
	final NearbyTrends2Activity activity;

	GuidanceAnimationListener(NearbyTrends2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.guidanceLayer.setVisibility(View.GONE);
	}
}
