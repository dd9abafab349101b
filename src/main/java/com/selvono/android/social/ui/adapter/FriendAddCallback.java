/*
 * Runs when a friend request succeeds. It records the consultant as a VIP friend in a
 * FriendIndexManager, then broadcasts the new UserDetail under the action ACTION_NAME_FRIEND_ADD,
 * with the extra key UserDetail. The context and the broadcast both come from the activity of the
 * owning listener's adapter.
 */
package com.selvono.android.social.ui.adapter;

import android.content.Intent;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;

final class FriendAddCallback implements Callback {
	final ChatClickListener2 fragment;
	private final PropertyConsultant consultant;

	FriendAddCallback(ChatClickListener2 fragment, PropertyConsultant consultant) {
		this.fragment = fragment;
		this.consultant = consultant;
	}

	@Override
	public final void onSucceed(Object result) {
		FriendIndexManager indexMgr = new FriendIndexManager(
				this.fragment.adapter.activity.getApplicationContext(),
				3);
		UserDetail friendDetail = new UserDetail();
		// The numeric user id is turned into its decimal string form, because setUserID takes a
		// string.
		friendDetail.setUserID(new StringBuilder(String.valueOf(this.consultant.getUserId()))
				.toString());
		friendDetail.setNickName(this.consultant.getNickName());
		friendDetail.setIcon(this.consultant.getIcon());
		friendDetail.setIsVip(true);
		indexMgr.addFriend(friendDetail);
		Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
		intent.putExtra("UserDetail", friendDetail);
		this.fragment.adapter.activity.sendBroadcast(intent);
	}

	@Override
	public final void onFail(String result) {

	}
}
