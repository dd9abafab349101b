package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the floating "+1" feedback of a comment support: the header view SupportCallback showed
 * for the animation is hidden again once it has faded out.
 */
final class SupportAnimationListener implements Animation.AnimationListener {

	final SupportCallback callback;

	SupportAnimationListener(SupportCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		callback.owner.headerView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
