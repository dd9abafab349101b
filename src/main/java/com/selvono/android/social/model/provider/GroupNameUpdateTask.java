/*
 * Renames a group on the server. Only when the response status is 0 does it copy the new name into
 * the local group chat store and post a group notice with code 10004 announcing the change. It
 * returns null; the server reply stays in the inherited response field.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class GroupNameUpdateTask extends ActivityTask
{
    GroupNameUpdateTask(FriendRemoteManager provider, Activity activity, Callback callback, int id, String name)
    {
        super(activity, callback);
        this.provider = provider;
        groupId = id;
        groupName = name;
    }

    @Override
    public Object execute()
    {
        response = provider.remoteService.updateGroupName(groupId, groupName);
        if (response.getMeta().getStatus() == 0)
        {
            ModelManager.getInstance().getNoticeStore().updateGroupChatName(groupId, groupName);
    		// The notice text is built from the new name.
    		ModelManager.getInstance().getCacheStore().sendGroupNotice(groupId, 10004, "你修改群名为"+groupName, true);
        }
        
        return null;
    }

    private final int groupId;
    private final String groupName;
    final FriendRemoteManager provider;
}
