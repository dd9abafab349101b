/*
 * Sets the given view to GONE when the animation ends, so the faded view stops taking layout
 * space. The start and repeat callbacks do nothing.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the faded view once its fade-out has ended.
 */
final class FadeOutEndListener implements Animation.AnimationListener
{
	final RadarTipsView tipsView;
	private final View view;

	FadeOutEndListener(RadarTipsView radartipsview, View view)
	{
		tipsView = radartipsview;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		view.setVisibility(View.GONE);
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
