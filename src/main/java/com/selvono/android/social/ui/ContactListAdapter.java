/*
 * Array adapter of UserDetail items whose getView keeps a ContactViewHolder in each row view's
 * tag, so a recycled row skips the findViewById lookups. It then passes the position and holder to
 * LookupContacts to fill the row.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.UserDetail;

/**
 * Rows are drawn by LookupContacts.bindContactItem. The adapter only inflates new row views and
 * recycles old ones.
 */
final class ContactListAdapter extends ArrayAdapter<UserDetail> {
	final LookupContacts activity;
	private LayoutInflater inflater;
	private int layoutResId;
	
	public ContactListAdapter(LookupContacts owner, Context context) {
		super(context, R.layout.contact_listitem);
		
		activity = owner;
		// The inflater and layout id are fixed at construction, and layoutResId is the same
		// resource given to the superclass.
		inflater=LayoutInflater.from(context);
		layoutResId = R.layout.contact_listitem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ContactViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent means the layout_ attributes on the root of
			// contact_listitem are not applied against the list.
			convertView = inflater.inflate(layoutResId, null);
			holder = new ContactViewHolder(activity);
			holder.nameView = (TextView) convertView.findViewById(R.id.firstText);
			holder.statusView = (TextView) convertView.findViewById(R.id.secondText);
			holder.actionView = (TextView) convertView.findViewById(R.id.thirdText);
			convertView.setTag(holder);
		} else {
			holder = (ContactViewHolder) convertView.getTag();
		}
		LookupContacts.bindContactItem(activity, position, holder);
		return convertView;
	}
}
