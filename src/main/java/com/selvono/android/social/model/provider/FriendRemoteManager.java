/*
 * Starts background tasks for group chat actions: adding users, renaming, removing a user,
 * clearing history and switching save-to-contacts. Each method builds the matching task with this
 * manager as owner, passes the activity, callback and arguments, and runs it through
 * AppUtils2.executeAsyncTask, so it returns before the work is done. remoteService is a
 * package-private GroupChatProvider made from the given context and can be reached by the tasks
 * through their owner.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;
import android.content.Context;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.ChatEntityService;
import com.selvono.android.social.model.face.UserActionApi;
import com.selvono.android.social.model.util.AppUtils2;

import java.util.List;

public final class FriendRemoteManager implements UserActionApi
{
    ChatEntityService remoteService;

    public FriendRemoteManager(Context context)
    {
        remoteService = new GroupChatProvider(context);
    }

    @Override
    public final void addGroupUsers(Activity activity, Callback<Void> callback, int groupId, List<UserDetail> users)
    {
	GroupUsersAddTask task = new GroupUsersAddTask(this, activity, callback, users, groupId);
	AppUtils2.executeAsyncTask(task, new Void[0]);
    }

    @Override
    public final void modifyGroupName(Activity activity, Callback<Void> callback, int groupId, String uid)
    {
	GroupNameUpdateTask task = new GroupNameUpdateTask(this, activity, callback, groupId, uid);
	AppUtils2.executeAsyncTask(task, new Void[0]);
    }

    @Override
    public final void removeGroupUser(Activity activity, Callback<Void> callback, int groupId, String uid)
    {
	GroupUserRemoveTask task = new GroupUserRemoveTask(this, activity, callback, groupId, uid);
	AppUtils2.executeAsyncTask(task, new Void[0]);
    }

    @Override
    public final void clearChatHistory(Activity activity, Callback<Void> callback, int groupId)
    {
    	// Runs GroupQuitTask with only the group id.
    	GroupQuitTask task = new GroupQuitTask(this, activity, callback, groupId);
    	AppUtils2.executeAsyncTask(task, new Void[0]);
    }
    
    @Override
    public final void setSaveToContacts(Activity activity, Callback<Void> callback, int groupId, boolean isOn)
    {
    	GroupSaveToContactsTask task = new GroupSaveToContactsTask(this, activity, callback, groupId, isOn);
    	AppUtils2.executeAsyncTask(task, new Void[0]);	
    }
}
