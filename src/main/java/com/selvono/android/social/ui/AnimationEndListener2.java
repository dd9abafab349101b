package com.selvono.android.social.ui;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * type selects both the activity cast and the follow-up action. Only 1 and 4 do anything; other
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
			case 1: ((DiscountAndOpenedListActivity) activity).rootLayout.post(new DelayedRunnable(this));
				break;
			case 4: ((DiscountMapActivity) activity).mapContainer.post(new DelayedRunnable(this));
				break;
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}
}
