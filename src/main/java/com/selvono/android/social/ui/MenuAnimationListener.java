package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends closeMenu: once the panel has slid out it is hidden and stops taking taps.
 */
final class MenuAnimationListener implements Animation.AnimationListener {
	final PropertyConsultantsListActivity activity;

	MenuAnimationListener(PropertyConsultantsListActivity activity) {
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
		activity.menuPanel.setVisibility(View.GONE);
		activity.menuPanel.setClickable(false);
	}
}
