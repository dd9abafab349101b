/*
 * Declares chat-group operations: four take an int groupId and return an EntityWrapper, and one
 * lookup takes the user ids as a single String and returns a GroupChatWrapper.
 */
package com.selvono.android.social.model.face;

import com.selvono.android.social.model.entity.EntityWrapper;
import com.selvono.android.social.model.entity.GroupChatWrapper;

public interface ChatEntityService {

	public EntityWrapper removeGroupUser(int groupId, String userIds);

	public EntityWrapper addGroupUsers(int groupId, String userIds);

	public EntityWrapper setSaveToContacts(int groupId, boolean saveToContacts);

	public EntityWrapper updateGroupName(int groupId, String groupName);

	public GroupChatWrapper queryGroupChat(String userIds);
}
