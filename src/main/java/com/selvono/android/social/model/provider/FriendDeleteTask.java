/*
 * Runs a background user lookup for the given id and, when the response status is 0, broadcasts
 * ACTION_NAME_FRIEND_DEL with the id as the userId extra so that receivers can update the friend
 * list.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Intent;

import com.selvono.android.social.model.face.Callback;

final class FriendDeleteTask extends ActivityTask {

	final UserChatService owner;
	private final String userId;

	FriendDeleteTask(UserChatService owner, Activity ownerActivity,
			Callback callback, String userId) {
		super(ownerActivity, callback);
		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public final Object runInBackground() {
		response = owner.userDao.getUserEntity(userId);
		// 如果删除成功
		if (response.getMeta().getStatus() == 0) {
			
			// 开始更新好友列表
			final Intent intent = new Intent("ACTION_NAME_FRIEND_DEL");
			intent.putExtra("userId", userId);
			owner.context.sendBroadcast(intent);
		}
		return null;
	}
}
