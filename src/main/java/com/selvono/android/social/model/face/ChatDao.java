/*
 * Declares synchronous chat operations. Chat lists are fetched by an action string or a session
 * id, single messages are changed by their int id, and sessions are resolved or deleted by id.
 * Only sendChat takes an Activity, a Callback and a ProgressListener, and it also returns the Chat
 * directly.
 */
package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.Chat;

import java.util.List;

public interface ChatDao {
	

	

	// 设置聊天已读
	void setChatRead(int chatId, boolean read);
	
	void deleteChat(Chat chat);

	int getUnreadCount(String toUrserName, int toUserId);

	void updateChatName(int id, String content);

	void updateChatContent(int id, int duration, String mark, boolean success);

	void updateChatAvatar(String content, String avatar);

	void updateChat(int chatId, int type);

	List<Chat> getChats(String action);

	List<Chat> getUnreadChats(String action);

	void clearChats(String action);

	void onLogout();

	void setChatNotified(String name, String targetImg);

	/**
	 * Overloads getUnreadChats(String): this form selects by session id instead of by action
	 * string.
	 */
	List<Chat> getUnreadChats(int sessionId);

	int getSessionId(int dbType, String sender, String receiver, int groupId, int msgType, int type);

	/**
	 * Overload that resolves a session from the group id alone, without the six values the other
	 * form needs.
	 */
	int getSessionId(int groupId);

	Chat findChat(String userName, String targetName, String clientTime);

	void clearChats();

	/**
	 * Stores a group notice (join, removal, rename) in the group's session; notify also broadcasts it.
	 */
	void sendGroupNotice(int groupId, int contentType, String content, boolean notify);

	void deleteSession(int sessionId);

	void markRead(String action);

	void markSessionRead(int sessionId);

	int getChatStatus(int chatId);

	boolean isChatExist(int chatId);

	List<Chat> getChatList(int sessionId);

	void markPlayed(int chatId);

	Chat sendChat(Activity context, Callback<Chat> callback, int success,
				  String file, int width, String url, String type,
				  ProgressListener lisenter, boolean status, int x, boolean sign, int toUserId) ;
}
