/*
 * Loads the device address book off the UI thread, matches its phone numbers against the server
 * and stores a sorted list on the owning ContactManager. Each number is normalized, indexed in
 * owner.phoneContacts and sent in one comma-joined request. Matched users take the local name and
 * are grouped by result code. Unmatched local numbers become bare non-friend entries. The final
 * list is friends, then non-friends, then result-1 users, each group in pinyin-initial order.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Contact;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

final class ContactLoadTask extends ActivityTask {

	ContactLoadTask(ContactManager owner, Activity uiContext,
			Callback<List<UserDetail>> callback) {
		super(uiContext, callback);
		this.owner = owner;
	}

	final ContactManager owner;

	@Override
	public final Object load() {
		List<Contact> localContacts = AppUtils2.readContacts(owner.context);
		// 本地无通讯录
		if (localContacts == null || localContacts.size() == 0) {
			// With no local contacts the manager gets a fresh empty list and no request is made.
			owner.contacts = new ArrayList<UserDetail>();
			return owner.contacts;
		}
		StringBuilder sb = new StringBuilder();

		for (Contact contact : localContacts) {
			for (String phone : contact.getPhone()) {
				String phoneNumber = AppUtils2.extractPhoneNumber(phone);
				if (phoneNumber != null) {
					if (sb.length() != 0) {
						sb.append(",");
					}
					sb.append(phoneNumber);
					// A normalized number keys the map and is sent; an unparsable one is kept
					// under its raw text but never sent, so it can only end up as a bare
					// non-friend entry.
					owner.phoneContacts.put(phoneNumber, contact);
				} else {
					owner.phoneContacts.put(phone, contact);
				}
			}
		}
		// 过滤之后
		String phones = sb.toString();
		UserDetailList userList = owner.contactService
				.getUserDetailByName(phones);
		// Stored before the status check, so the response is kept even when the status is non-zero
		// and the earlier list is returned.
		response = userList;
		if (userList.getMeta().getStatus() != 0)
			return owner.contacts;
		List<UserDetail> to_nervana = new ArrayList<UserDetail>();
		List<UserDetail> merged = new ArrayList<UserDetail>(),
				nonFriends = new ArrayList<UserDetail>(),
				friends = new ArrayList<UserDetail>();
		for (UserDetail userDetail : userList.getResponse()) {
			Contact local = owner.phoneContacts.get(userDetail.getPhone());
			if (local != null) {
				userDetail.setName(local.getName());
				// Removing matched numbers leaves only unmatched ones in the map for the loop
				// below; result codes other than 0, 1 or 2 are dropped.
				owner.phoneContacts.remove(userDetail.getPhone());
				if (userDetail.getResult() == 0) {
					nonFriends.add(userDetail);
				}
				if (userDetail.getResult() == 1) {
					to_nervana.add(userDetail);
				}
				if (userDetail.getResult() == 2) {
					friends.add(userDetail);
				}
			}
		}

		for (String phone : owner.phoneContacts.keySet()) {
			UserDetail userDetail = new UserDetail();
			userDetail.setPhone(phone);
			userDetail.setName(owner.phoneContacts.get(phone).getName());
			nonFriends.add(userDetail);
		}
		merged.addAll(ContactManager.sort(friends));
		merged.addAll(ContactManager.sort(nonFriends));
		merged.addAll(ContactManager.sort(to_nervana));
		owner.contacts = merged;
		return owner.contacts;
	}
}
