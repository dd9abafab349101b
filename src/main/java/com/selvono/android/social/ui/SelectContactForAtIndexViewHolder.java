package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通讯录联系人列表ViewHolder
 * 
 */
final class SelectContactForAtIndexViewHolder {
	private SelectContactForAtActivity activity;

	public View sectionView;
	public TextView letterView;
	public ImageView avatarView;
	public TextView nameView;
	public TextView subtitleView;
	public TextView statusView;

	SelectContactForAtIndexViewHolder(
			SelectContactForAtActivity activity) {
		this.activity = activity;
	}
}
