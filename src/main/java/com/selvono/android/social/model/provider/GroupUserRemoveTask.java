/*
 * Removes one member from a group on the server. On status 0 it drops that member from the locally
 * stored member list, saves the list back and posts a group notice with code 10003 naming the
 * removed member. It returns null.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.GroupUser;
import com.selvono.android.social.model.face.Callback;

final class GroupUserRemoveTask extends ActivityTask
{
    GroupUserRemoveTask(FriendRemoteManager provider, Activity activity, Callback callback, int group, String userId)
    {
        super(activity, callback);
        this.provider = provider;
        groupId = group;
        this.userId = userId;
    }

    @Override
    public Object execute()
    {
        response = provider.remoteService.removeGroupUser(groupId, userId);
        if (response.getMeta().getStatus() == 0)
        {
        	GroupChat chat = ModelManager.getInstance().getNoticeStore().getGroupChat(groupId);
        	// Stays null when no member has this id, and string concatenation then puts the text
        	// "null" into the notice.
        	String nickName = null;
        	for (GroupUser user : chat.getGroupUsers()) {
        		if (user.getUserId().equals(userId)) {
        			nickName = user.getNickName();
        			// The loop breaks right after the remove, because continuing a for-each over a
        			// list it has just changed would throw ConcurrentModificationException.
        			chat.getGroupUsers().remove(user);
        			break;
        		}
        	}
        	// The whole list is saved, replacing the stored member list.
        	ModelManager.getInstance().getNoticeStore().saveGroupUsers(groupId, chat.getGroupUsers());
        	
    		ModelManager.getInstance().getCacheStore().sendGroupNotice(groupId, 10003, "你将"+nickName+"移出群聊", true);
        }
        
        return null;
    }

    final FriendRemoteManager provider;
    private final int groupId;
    private final String userId;
}
