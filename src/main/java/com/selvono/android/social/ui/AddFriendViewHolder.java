/*
 * Holds one row's avatar, name and status views, with the AddFriendForContacts instance passed to
 * its constructor kept in a final field.
 */
package com.selvono.android.social.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通讯录-添加好友界面ViewHolder
 * 
 */
final class AddFriendViewHolder {
	public ImageView avatarView;
	public TextView nameView;
	public TextView statusView;
	final AddFriendForContacts contacts;

	AddFriendViewHolder(AddFriendForContacts contacts) {
		this.contacts = contacts;
	}
}
