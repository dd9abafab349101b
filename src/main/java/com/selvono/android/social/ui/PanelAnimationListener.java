/*
 * Listens to an animation on EsfRealPublishActivity's slidePanel. Only the end callback acts.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the panel once its slide-out animation has ended.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
	final EsfRealPublishActivity activity;

	PanelAnimationListener(EsfRealPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the panel also stops taking up layout space and receiving
		// touches.
		activity.slidePanel.setVisibility(View.GONE);
	}
}
