/*
 * Re-filters the contact list on every text change of the search box. It sets searchActive on
 * LookupContacts according to whether the key is non-empty and asks the contact provider for
 * matches. It then replaces the adapter's contents with them before LookupContacts refreshes.
 */
package com.selvono.android.social.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvono.android.social.model.entity.UserDetail;

import java.util.List;

final class ContactSearchTextWatcher implements TextWatcher {
	final LookupContacts activity;
	
	ContactSearchTextWatcher(LookupContacts owner) {
		activity = owner;
	}
	
	public void afterTextChanged(Editable editable) {
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
        String key = activity.searchEdit.getText().toString();
        if (key == null || "".equals(key)) {
        	activity.searchActive = false;
        	
        } else {
        	activity.searchActive = true;
        		
        	
        }
        final List<UserDetail> search = activity.contactProvider.search(key);
        // Clearing first keeps the matches from being appended to the previous results.
        activity.contactAdapter.clear();
		LookupContacts.addContacts(activity, search);
		LookupContacts.refreshContacts(activity);
	}
}
