/*
 * Hands out pending add-friend chats from the shared cache store. A null result becomes an empty
 * list, so callers always get a list, and that action key is then marked read.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.Chat;

import java.util.ArrayList;
import java.util.List;

/**
 * 从缓存里面抽取出好友请求
 *
 */
public final class FriendRequestProvider {
	/**
	 * 抽取的那部分消息，会从缓存里面删除
	 */
	public static List<Chat> takeFriendRequests() {
		List<Chat> rawMessages = ModelManager.getInstance().getCacheStore()
				.getChats("ACTION_NAME_IM_ADDFRIEND_REQUEST");
		if (rawMessages == null)
			rawMessages = new ArrayList<Chat>();
		ModelManager.getInstance().getCacheStore()
				.markRead("ACTION_NAME_IM_ADDFRIEND_REQUEST");
		return rawMessages;
	}
}
