/*
 * Holds a user row's avatar and nickname views plus its owning adapter, and is kept as the row's
 * tag.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class UserViewHolder2 {
	ImageView avatar;
	TextView nickname;
	
	final UserListAdapter2 adapter;
	
	public UserViewHolder2(UserListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
