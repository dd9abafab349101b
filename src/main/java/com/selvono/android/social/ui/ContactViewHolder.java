/*
 * Holds the three text views of one contact row, so a recycled row can be refilled without
 * lookups.
 */
package com.selvono.android.social.ui;

import android.widget.TextView;

final class ContactViewHolder {
	final LookupContacts contacts;
	public TextView nameView;
	public TextView statusView;
	public TextView actionView;
	
	ContactViewHolder(LookupContacts owner) {
		contacts = owner;
	}
}
