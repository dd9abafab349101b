/*
 * Receives the friend list for SelectContactForCardSendActivity. On success it copies the result
 * into a new list, hands it to addContacts and refreshes the selection; on failure it only shows a
 * short toast.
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
final class CardSendContactsCallback implements Callback {

	private SelectContactForCardSendActivity activity;

	CardSendContactsCallback(SelectContactForCardSendActivity activity) {
		this.activity = activity;
	}

	public final void onSucceed(Object result) {
		List<UserDetail> response = (List<UserDetail>) result;

		List<UserDetail> contacts = new ArrayList<UserDetail>();
		contacts.addAll(response);

		activity.addContacts(contacts);
		// Called after addContacts, with -1 instead of a row position.
		activity.refreshSelection(-1);
	}

	public final void onFail(String reason) {
		Toast.makeText(activity, "获取好友失败", Toast.LENGTH_SHORT).show();
	}

}
