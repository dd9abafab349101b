package com.selvono.android.social.ui.plugin.radar;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs when the member card has moved back: hides the card, shows its row again and refreshes the
 * row's state badge.
 */
final class HideEndListener implements Animation.AnimationListener
{
	final RadarMemberView memberView;

	HideEndListener(RadarMemberView radarmemberview)
	{
		memberView = radarmemberview;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		memberView.setVisibility(View.GONE);
		memberView.ownerView.setVisibility(View.VISIBLE);
		memberView.post(new StateRefreshRunnable(this));
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}
