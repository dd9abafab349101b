/*
 * Caches the avatar and add image views of one row for SelectContactForAtAdapter, along with its
 * activity.
 */
package com.selvono.android.social.ui;

import android.widget.ImageView;

/**
 * 通讯录联系人列表ViewHolder
 * 
 */
final class SelectContactForAtViewHolder {
	private SelectContactForAtActivity activity;

	public ImageView addView;
	public ImageView avatarImage;

	SelectContactForAtViewHolder(
			SelectContactForAtActivity activity) {
		this.activity = activity;
	}
}
