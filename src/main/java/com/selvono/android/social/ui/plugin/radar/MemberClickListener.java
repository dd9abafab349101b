/*
 * Handles clicks on the action button of the expanded member card. For a user who is not yet a
 * friend, the entity's radar status picks the network call: status 0 sends a friend request
 * answered by AddRequestCallback, and status 4 accepts one answered by FriendAddCallback. Any
 * other status, or an existing friend, sends nothing. Every path then starts the card's closing
 * animation.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.app.Activity;
import android.view.View;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.provider.CaptchaProvider;
import com.selvono.android.social.ui.entity.RadarEntity;

final class MemberClickListener implements android.view.View.OnClickListener
{
	final RadarMemberView memberView;
	private final RadarEntity entity;

	MemberClickListener(RadarMemberView radarmemberview, RadarEntity radarentity)
	{
		memberView = radarmemberview;
		entity = radarentity;
	}

	@Override
	public final void onClick(final View view)
	{
		UserDetail userdetail = entity.getUserDetail();
		if (!userdetail.isIsFriends())
		{
			if (entity.getRadarStatus() == 0)
			{
				// The member view's context is cast to Activity, so the card must be created with
				// an Activity context or this throws ClassCastException.
				new CaptchaProvider(memberView.getContext())
						.sendFriendRequest((Activity) memberView.getContext(),
								new AddRequestCallback(this, entity),
								userdetail.getUserID(), "", 1);
			}
			else if (entity.getRadarStatus() == 4)
			{
				new CaptchaProvider(memberView.getContext())
						.acceptFriendRequest((Activity) memberView.getContext(),
								new FriendAddCallback(this, entity, userdetail),
								userdetail.getUserID(), 1);
			}
		}
		memberView.animateMemberOut();
	}
}
