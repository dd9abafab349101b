/*
 * Builds the friend list for FriendIndexManager in the background. It takes friends from the
 * setting store or, when none are stored, fetches them through localDao and saves them. It then
 * creates a fresh LetterIndexer, inserts the friends in pinyin order, puts headerSize blank rows
 * at the front, and stores the result in the manager's friends field as well as returning it.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;

import java.util.List;

final class FriendsLoadTask extends ActivityTask {

	final FriendIndexManager owner;

	FriendsLoadTask(FriendIndexManager owner, Activity activity,
			Callback callback) {
		super(activity, callback);
		this.owner = owner;
	}

	@Override
	final public Object runInBackground() {
		// 得到本地朋友
		List<UserDetail> userDetails = ModelManager.getInstance()
				.getSettingStore().getUsers();

		if ((userDetails == null) || (userDetails.size() == 0)) {
			// 从远程得到朋友列表
			UserDetailList friendList = owner.localDao
					.getCurrentUserDetail();
			FriendIndexManager.saveFriends(friendList.getResponse());
			response = friendList;
			userDetails = friendList.getResponse();
		}

		// This must come before sortFriends, which reads owner.indexer.
		owner.indexer = new LetterIndexer();

		// 得到排序后的每个index用户
		List<UserDetail> sortedFriends = FriendIndexManager.sortFriends(owner,
				userDetails);

		// 添加头部
		if (owner.headerSize != 0) {
			for (int i = 0; i < owner.headerSize; i++) {
				sortedFriends.add(0, new UserDetail());
			}
		}
		owner.friends = sortedFriends;

		return sortedFriends;
	}
}
