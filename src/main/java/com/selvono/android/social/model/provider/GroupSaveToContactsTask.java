/*
 * Sets a group's save-to-contacts flag in the local store first, then sends it to the server. The
 * local change is kept whatever the server replies, since the reply is not read.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.face.Callback;

final class GroupSaveToContactsTask extends ActivityTask
{
    GroupSaveToContactsTask(FriendRemoteManager provider, Activity activity, Callback callback, int group, boolean saveToContacts)
    {
        super(activity, callback);
        this.provider = provider;
        groupId = group;
        this.saveToContacts = saveToContacts;
    }

    @Override
    public Object execute()
    {
    	// setGroupChatMuted writes this value into the group's SavaToContacts field in the local
    	// store.
    	ModelManager.getInstance().getNoticeStore().setGroupChatMuted(groupId, saveToContacts);
        provider.remoteService.setSaveToContacts(groupId, saveToContacts);
        
        return null;
    }

    final FriendRemoteManager provider;
    private final int groupId;
    private final boolean saveToContacts;
}
