package com.selvono.android.social.ui;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * type selects the follow-up action: 1 a list's map (either discount list), 4 the map's list. Other
 * values are ignored.
 */
public final class AnimationEndListener2 implements Animation.AnimationListener {
	Activity activity;
	int type;

	public AnimationEndListener2(Activity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		switch (type) {
			// Posting to the view defers the navigation until after this animation callback has
			// returned.
			case 1: activity.getWindow().getDecorView().post(new DelayedRunnable(this));
				break;
			case 4: ((DiscountMapActivity) activity).mapContainer.post(new DelayedRunnable(this));
				break;
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
}
