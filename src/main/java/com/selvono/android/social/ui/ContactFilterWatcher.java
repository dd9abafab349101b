/*
 * Live filter for the contact list in AddFriendForContacts. On every text change it refills the
 * adapter from allContacts, keeping each contact whose name contains the typed text, or every
 * contact when the box is empty.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvono.android.social.model.entity.Contact;

import java.util.ArrayList;
import java.util.List;

final class ContactFilterWatcher implements TextWatcher {
	final AddFriendForContacts contacts;

	ContactFilterWatcher(AddFriendForContacts addFriendForContacts) {
		contacts = addFriendForContacts;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// Reads the input field directly instead of using the text argument, so the filter always
		// uses the field's full current content.
		String key = this.contacts.searchInput.getText().toString();
		if ((key == null) || ("".equals(key))) {
			this.contacts.adapter.clear();
			for (Contact contact : this.contacts.allContacts) {
				this.contacts.adapter.add(contact);
			}
		} else if ((this.contacts.allContacts != null) && (this.contacts.allContacts.size() > 0)) {
			List<Contact> valueList = new ArrayList<Contact>();
			for (Contact contact : this.contacts.allContacts) {
				// This is a plain, case-sensitive substring test. For example, key "an" keeps
				// "Anan" (match at index 2) but drops "ANNA".
				if (contact.getName().indexOf(key) != -1) {
					valueList.add(contact);
				}
			}

			this.contacts.adapter.clear();
			for (Contact value : valueList) {
				this.contacts.adapter.add(value);
			}
		}
		// Runs after either branch. If the key is non-empty and allContacts is null or empty, the
		// adapter keeps its previous rows.
		this.contacts.adapter.notifyDataSetChanged();
	}
}
