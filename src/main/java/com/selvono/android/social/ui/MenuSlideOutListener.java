/*
 * Sets the manager's popupMenu to GONE only when the animation ends. The view therefore stays on
 * screen while it slides out, then takes no space or taps; start and repeat events are ignored.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the menu once its slide-out animation has ended.
 */
final class MenuSlideOutListener implements Animation.AnimationListener {
	final EsfMinePublishManage manager;

	MenuSlideOutListener(EsfMinePublishManage manager) {
		this.manager = manager;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		manager.popupMenu.setVisibility(View.GONE);
	}
}
