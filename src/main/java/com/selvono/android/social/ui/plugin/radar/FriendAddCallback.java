/*
 * Handles the result of accepting a request for a status 4 member. A failure shows a toast.
 * Success sets status 2, which updateActionViews renders like an existing friend
 * (radar_isfriends), refreshes the list if the card is gone, and broadcasts the accepted user.
 */
package com.selvono.android.social.ui.plugin.radar;

import android.content.Intent;
import android.view.View;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.RadarEntity;

final class FriendAddCallback implements Callback
{
	private final RadarEntity entity;
	private final UserDetail userDetail;
	final MemberClickListener parent;

	FriendAddCallback(MemberClickListener clickListener,
			RadarEntity radarEntity, UserDetail friendDetail)
	{
		parent = clickListener;
		entity = radarEntity;
		userDetail = friendDetail;
	}

	@Override
	public final void onFail(String message)
	{
		UiUtils.showToastOnUiThread(parent.memberView.getContext(), message);
	}

	@Override
	public final void onSucceed(Object result)
	{
		entity.setRadarStatus(2);
		if (parent.memberView.getVisibility() == View.GONE)
		{
			parent.memberView.adapter.notifyDataSetChanged();
		}
		// Receivers registered for the action ACTION_NAME_FRIEND_ADD get the accepted UserDetail
		// under the key "UserDetail". Passing it as an Intent extra requires UserDetail to be
		// Parcelable or Serializable.
		Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
		intent.putExtra("UserDetail", userDetail);
		parent.memberView.getContext().sendBroadcast(intent);
	}
}
