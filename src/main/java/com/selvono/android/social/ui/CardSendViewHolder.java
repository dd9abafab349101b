/*
 * Caches the avatar and add image views of one row for CardSendContactAdapter, along with its
 * activity.
 */
package com.selvono.android.social.ui;

import android.widget.ImageView;

/**
 * 通讯录联系人列表ViewHolder
 * 
 */
final class CardSendViewHolder {
	private SelectContactForCardSendActivity activity;

	public ImageView addView;
	public ImageView avatarImage;

	CardSendViewHolder(SelectContactForCardSendActivity activity) {
		this.activity = activity;
	}
}
