/*
 * Receives the friend list for SelectContactsForGroupChat. Success copies the result into a fresh
 * list, passes it to addContacts and refreshes the selection with -1; failure shows a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取好友方法回调
 * 
 */
final class GroupChatContactsCallback implements Callback {

	private SelectContactsForGroupChat activity;

	GroupChatContactsCallback(SelectContactsForGroupChat activity) {
		this.activity = activity;
	}

	public final void onSucceed(Object result) {
		List<UserDetail> response = (List<UserDetail>) result;

		List<UserDetail> contacts = new ArrayList<UserDetail>();
		// The copy gives the activity its own list, apart from the object the callback received.
		contacts.addAll(response);

		activity.addContacts(contacts);
		activity.refreshSelection(-1);
	}

	public final void onFail(String reason) {
		Toast.makeText(activity, "获取好友失败", Toast.LENGTH_SHORT).show();
	}

}
