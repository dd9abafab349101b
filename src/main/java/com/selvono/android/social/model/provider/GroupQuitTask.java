/*
 * Removes the current user from a group on the server. On status 0 it also deletes the local group
 * chat row and the chat session tied to that group. It returns null, and the server reply is kept
 * in response.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class GroupQuitTask extends ActivityTask
{
    GroupQuitTask(FriendRemoteManager provider, Activity activity, Callback callback, int id)
    {
        super(activity, callback);
        this.provider = provider;
        groupId = id;
    }

    @Override
    public Object execute()
    {
        response = provider.remoteService.removeGroupUser(this.groupId, ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
        if (response.getMeta().getStatus() == 0)
        {
            ModelManager.getInstance().getNoticeStore().deleteGroupChat(this.groupId);
            // deleteSession takes a session id rather than a group id, so the session id is looked
            // up from the group id first.
            int id = ModelManager.getInstance().getCacheStore().getSessionId(groupId);
            ModelManager.getInstance().getCacheStore().deleteSession(id);
        }
        
        return null;
    }

    private final int groupId;
    final FriendRemoteManager provider;
}
