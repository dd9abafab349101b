/*
 * Listens to an animation on SingleHirePublishActivity's pickerLayout. Only the end callback acts.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the picker once its slide-out animation has ended.
 */
final class PickerAnimListener implements Animation.AnimationListener {
	final SingleHirePublishActivity activity;

	PickerAnimListener(SingleHirePublishActivity activity) {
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
		// GONE rather than INVISIBLE, so the picker also stops taking up layout space and
		// receiving touches.
		activity.pickerLayout.setVisibility(View.GONE);
	}
}
