/*
 * Listens to an animation on CzfMinePublishManage's actionMenu. Only the end callback acts.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the menu once its slide-out animation has ended.
 */
final class SlideOutListener implements Animation.AnimationListener {
	final CzfMinePublishManage manage;

	SlideOutListener(CzfMinePublishManage manage) {
		this.manage = manage;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so the menu also stops taking up layout space and receiving
		// touches.
		manage.actionMenu.setVisibility(View.GONE);
	}
}
