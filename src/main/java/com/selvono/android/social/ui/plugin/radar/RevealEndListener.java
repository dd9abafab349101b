/*
 * Passed to RadarStateView.playWithListener by revealMember. When the badge animation ends, it
 * hides the badge and opens the member card for the same list item and entity via animateMemberIn.
 * Start and repeat events are ignored.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.view.View;
import android.view.animation.Animation;

import com.selvono.android.social.ui.entity.RadarEntity;

final class RevealEndListener implements Animation.AnimationListener
{
	final RadarMemberView memberView;
	private final RadarStateView stateView;
	private final View itemView;
	private final RadarEntity entity;

	RevealEndListener(RadarMemberView radarmemberview,
			RadarStateView radarstateview, View view, RadarEntity radarentity)
	{
		memberView = radarmemberview;
		stateView = radarstateview;
		itemView = view;
		entity = radarentity;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		stateView.setVisibility(View.GONE);
		memberView.animateMemberIn(itemView, entity);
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
