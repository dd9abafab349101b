package com.selvono.android.social.model.face;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetail;

import java.util.List;

/**
 * Group chat actions: each names the group by an int id and reports only completion through a
 * Void callback.
 */
public interface UserActionApi {

	void removeGroupUser(Activity context, Callback<Void> callback, int groupId, String userId);

	void addGroupUsers(Activity context, Callback<Void> callback, int groupId, List<UserDetail> users);

	// Leaves the group and drops its local session.
	void clearChatHistory(Activity context, Callback<Void> callback, int groupId);

	void setSaveToContacts(Activity context, Callback<Void> callback, int groupId, boolean saveToContacts);

	void modifyGroupName(Activity context, Callback<Void> callback, int groupId, String groupName);

}
