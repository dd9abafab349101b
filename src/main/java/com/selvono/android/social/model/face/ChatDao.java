package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.Chat;

import java.util.List;

/**
 * Mostly local storage calls that return results directly. sendChat alone also takes an Activity
 * and a Callback.
 */
public interface ChatDao {
	

	

	// 设置聊天已读
	void setChatRead(int chatId, boolean read);
	
	//保存聊天信息
	void saveChat(Chat chat);

	int getUnreadCount(String toUrserName, int toUserId);

	void updateChatName(int id, String content);

	void updateChatContent(int id, int duration, String mark, boolean success);

	void updateChatAvatar(String content, String avatar);

	void updateChatStatus(int id, int status);

	List<Chat> getChatsByUser(String userName);

	List<Chat> getChatsByRoom(String userName);

	void deleteChatsByUser(String userName);

	void onLogout();

	void setChatNotified(String name, String targetImg);

	List<Chat> getRecentChats(int pageIndex);

	/**
	 * Six parameters, most of them ints. Callers must keep the declared order, since a swap still
	 * compiles.
	 */
	int countUnreadChats(int id, String content, String userName, int chatId, int mobile, int userId);

	/**
	 * clientTime is matched as a String, not a numeric time.
	 */
	Chat findChat(String userName, String targetName, String clientTime);

	void clearChats();

	/**
	 * Stores a group notice (join, removal, rename) in the group's session; notify also broadcasts it.
	 */
	void sendGroupNotice(int groupId, int contentType, String content, boolean notify);

	void removeChatHistory(int chatId);

	void deleteChatsByRoom(String userId);

	void removeChat(int chatId);

	int getChatStatus(int chatId);

	boolean isChatExist(int chatId);

	List<Chat> getChatsByGroup(int groupId);

	void deleteChat(int chatId);

	/**
	 * Both returns a Chat and reports through the callback.
	 */
	Chat sendChat(Activity context, Callback<Chat> callback, int success,
				  String file, int width, String url, String type,
				  ProgressListener lisenter, boolean status, int x, boolean sign, int toUserId) ;
}
