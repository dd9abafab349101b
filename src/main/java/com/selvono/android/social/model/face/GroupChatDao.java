package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Group chats are keyed by an int id throughout. saveGroupUsers accepts only an ArrayList, so
 * another List type must be copied into one first.
 */
public interface GroupChatDao {
	// 保存群聊信息
	void saveGroupChats(List<GroupChat> groups);
	
	// 获取群聊
	List<GroupChat> getAllGroupChats();
	
	// 删除群聊
	void deleteGroupChat(int id);
	
	// 保存群聊
	void saveGroupChat(GroupChat groups);
	
	void saveGroupUsers(int id, ArrayList<GroupUser> users);
	
	// 修改群聊信息
	void updateGroupChatName(int id, String name);
	
	// Sets one member's nickname within the group.
	void updateGroupChatInfo(int id, String userId, String nickName);
	
	void setGroupChatMuted(int id, boolean muted);
	
	// 通过群聊id查找
	GroupChat getGroupChat(int id);
	
	// Sets the group's owner.
	void setGroupChatNotice(int id, String ownerId);
}
