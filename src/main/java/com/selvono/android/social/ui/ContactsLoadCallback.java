/*
 * Receives the loaded contact list for LookupContacts. On success it closes the loading dialog,
 * adds a new list holding the same items, and refreshes. On failure it closes the dialog and
 * toasts the error.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.face.Callback;

import java.util.ArrayList;
import java.util.List;

final class ContactsLoadCallback implements Callback {
	final LookupContacts activity;
	
	ContactsLoadCallback(LookupContacts owner) {
		activity = owner;
	}
	
	@SuppressWarnings("unchecked")
	public void onSucceed(final Object result) {
		final List<UserDetail> list = (List<UserDetail>) result;
		activity.loadingDialog.dismiss();
		// A new ArrayList, so the list handed to addContacts is a different object from the result
		// list.
		final List<UserDetail> clone = new ArrayList<UserDetail>();
		clone.addAll(list);
		LookupContacts.addContacts(activity, clone);
		LookupContacts.refreshContacts(activity);
	}
	
	public void onFail(final String error) {
		activity.loadingDialog.dismiss();
		Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
	}
}
