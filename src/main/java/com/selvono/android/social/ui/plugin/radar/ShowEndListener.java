package com.selvono.android.social.ui.plugin.radar;

import android.view.animation.Animation;

/**
 * Runs when the member card has moved in: shows the name, status and action for the entity.
 */
final class ShowEndListener implements Animation.AnimationListener
{
	final RadarMemberView memberView;

	ShowEndListener(RadarMemberView radarmemberview)
	{
		memberView = radarmemberview;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		memberView.updateActionViews(memberView.entity);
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
