/*
 * Binds each Contact to a contacts_item row, showing its name and first phone number. The row's
 * icon is drawn as chosen when that phone number is a key in the owning activity's
 * selectedContacts map. Child views are looked up once per inflated row and cached in an
 * AddFriendViewHolder stored as the row's tag.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.model.entity.Contact;

import java.util.List;

final class ContactsAdapter extends ArrayAdapter<Contact> {

    /**
     * The activity whose selectedContacts map decides which rows are drawn as chosen.
     */
    final AddFriendForContacts contactsActivity;

    private LayoutInflater inflater;

    public ContactsAdapter(AddFriendForContacts contactsActivity,
            Context context, List<Contact> items) {
        super(context, R.layout.contacts_item, items);
        this.contactsActivity = contactsActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AddFriendViewHolder viewHolder = null;
        // Only a newly inflated row needs its child views found. A recycled row gets its holder
        // back from the tag, so the cast in the else branch relies on every row built here
        // carrying one.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.contacts_item, null);
            viewHolder = new AddFriendViewHolder(contactsActivity);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_contact_name);
            viewHolder.statusView = (TextView) convertView
                    .findViewById(R.id.tv_hxid);
            viewHolder.avatarView = (ImageView) convertView
                    .findViewById(R.id.iv_contact_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddFriendViewHolder) convertView.getTag();
        }

        Contact item = getItem(position);

        viewHolder.nameView.setText(item.getName());
        // Reads index 0 of the phone list, so every contact needs at least one phone number or
        // this line throws.
        viewHolder.statusView.setText((CharSequence) item.getPhone().get(0));

        // Selection is keyed by the first phone number, so contacts sharing it show the same
        // state. Both branches set the background because a recycled row still shows its previous
        // contact's state.
        if (contactsActivity.selectedContacts.get(item.getPhone().get(0)) == null) {
            viewHolder.avatarView.setBackgroundResource(R.drawable.addmember_contact);
        } else {
            viewHolder.avatarView.setBackgroundResource(R.drawable.addmember_contact_chosen);
        }
        return convertView;
    }
}
