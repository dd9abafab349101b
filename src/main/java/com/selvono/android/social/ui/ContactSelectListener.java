/*
 * Toggles selection of a contact in AddFriendForContacts' list. Contacts are keyed in
 * selectedContacts by their first phone number. Tapping an unselected contact stores it and gives
 * the row's avatar view the checked background; tapping a selected one removes it and shows the
 * unchecked background.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.Contact;

final class ContactSelectListener implements AdapterView.OnItemClickListener {
    final AddFriendForContacts activity;

    ContactSelectListener(AddFriendForContacts activity) { 
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Contact contact = (Contact) activity.adapter.getItem(position);
        AddFriendViewHolder holder = (AddFriendViewHolder) view.getTag();

        // Every contact here needs at least one phone number, since get(0) is called; two contacts
        // with the same first number map to one entry.
        if (activity.selectedContacts.get(contact.getPhone().get(0)) == null) {
            holder.avatarView.setBackgroundResource(R.drawable.select_btn_true);
            activity.selectedContacts.put(contact.getPhone().get(0), contact);
        } else {
            holder.avatarView.setBackgroundResource(R.drawable.select_btn_wrong);
            activity.selectedContacts.remove(contact.getPhone().get(0));
        }
    }
}
