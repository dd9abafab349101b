package com.selvono.android.social.ui;

import android.view.animation.Animation;

/**
 * The splash logo's fade, played on a later start while the main screen opens: when it ends the
 * splash closes.
 */
final class AnimationEndListener implements Animation.AnimationListener {
	final SplashActivity activity;

	AnimationEndListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
