/*
 * Serves user lookups for chat. searchByNumber, searchNearby and deleteFriend each start a
 * background task that uses this service's context and UserProvider, passing the caller's callback
 * to the task. searchChats filters the locally stored friends synchronously.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.ChatUserApi;
import com.selvono.android.social.model.face.UserDetailApi;
import com.selvono.android.social.model.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public final class UserChatService implements ChatUserApi {
	/**
	 * Package-private so that FriendDeleteTask can send its broadcast with it.
	 */
	Context context;
	/**
	 * The UserProvider used by FriendsFetchTask, NearbyUsersTask and FriendDeleteTask.
	 */
	UserDetailApi userDao;

	public UserChatService(Context context) {
		this.context = context;
		this.userDao = new UserProvider(context);
	}

	@Override
	public final void searchByNumber(Activity activity,
			Callback<UserDetailList> callback, String keyword) {
		FriendsFetchTask task = new FriendsFetchTask(this, activity, callback,
				keyword);
		AppUtils2.executeAsyncTask(task, new Void[0]);
	}

	@Override
	public final List<Chat> searchChats(String phone) {
		List<Chat> chats = new ArrayList<Chat>();
		// Null or empty text, or no stored friends, gives an empty list rather than null.
		if (phone == null || "".equals(phone))
			return chats;
		List<UserDetail> friends = ModelManager.getInstance().getSettingStore()
				.getUsers();
		if ((friends == null) || (friends.size() == 0)) {
			return chats;
		}
		List<UserDetail> tmp = new ArrayList<UserDetail>();
		for (UserDetail userDetail : friends) {
			// The text is matched as a case-sensitive substring of the nickname, whatever the
			// parameter name suggests.
			if ((userDetail.getNickName() != null)
					&& (userDetail.getNickName().indexOf(phone) != -1)) {
				tmp.add(userDetail);
			}

		}

		if (tmp.size() == 0)
			return chats;

		for (UserDetail userDetail : tmp) {
			Chat chat = new Chat();
			chat.setIcon(userDetail.getIcon());
			chat.setNickName(userDetail.getNickName());
			chat.setContent("通讯录搜索结果");
			// Each match becomes a Chat with db type 2 and the friend's id as sender. A nickname
			// abc searched with b yields one row carrying that icon and nickname.
			chat.setDbType(2);
			chat.setSenderId(userDetail.getUserID());
			chats.add(chat);
		}
		return chats;
	}

	@Override
	public final void searchNearby(Activity activity,
			Callback<UserDetailList> callback, int pageIndex, int pageSize) {
		NearbyUsersTask task = new NearbyUsersTask(this, activity, callback,
				pageIndex, pageSize);
		AppUtils2.executeAsyncTask(task, new Void[0]);
	}

	@Override
	public final void deleteFriend(Activity activity, Callback<Void> callback,
			String userId) {
		FriendDeleteTask task = new FriendDeleteTask(this, activity, callback,
				userId);
		AppUtils2.executeAsyncTask(task, new Void[0]);
	}
}
