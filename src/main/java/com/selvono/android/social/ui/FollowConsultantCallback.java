/*
 * After a follow request for a consultant, opens a chat with that consultant, prefilled with a
 * message naming activity.title. On success it first stores the consultant as a VIP friend through
 * FriendIndexManager and broadcasts ACTION_NAME_FRIEND_ADD with that UserDetail, so listeners can
 * update friend lists. On failure it opens the chat directly.
 */
package com.selvono.android.social.ui;

import android.content.Intent;

import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.FriendIndexManager;

class FollowConsultantCallback implements Callback {
	
	private final PropertyConsultant consultant;
	HouseDetail3Activity activity;
	FollowConsultantCallback(HouseDetail3Activity ac, PropertyConsultant c) {
		activity = ac;
		consultant = c;
	}

	@Override
	public void onSucceed(Object result) {
		FriendIndexManager manager = new FriendIndexManager(
				activity.activity.getApplicationContext(), 3);
		UserDetail friend = new UserDetail();
		// Appending "" turns the id into a String; for example, an id of 42 becomes "42".
		friend.setUserID(consultant.getUserId() + "");
		friend.setNickName(consultant.getNickName());
		friend.setIcon(consultant.getIcon());
		friend.setIsVip(true);
		manager.addFriend(friend);

		// 通知好友列表更新
		Intent intent = new Intent("ACTION_NAME_FRIEND_ADD");
		intent.putExtra("UserDetail", friend);
		activity.activity.sendBroadcast(intent);
		
		ChatCommunicationActivity.startChatWithMessage(activity.activity,
				consultant.getUserId() + "", consultant.getNickName(),
				consultant.getIcon(), true, "我正在关注" + activity.title);
	}

	@Override
	public void onFail(String message) {
		ChatCommunicationActivity.startChatWithMessage(activity.activity,
				consultant.getUserId() + "", consultant.getNickName(),
				consultant.getIcon(), true, "我正在关注" + activity.title);
	}

}
