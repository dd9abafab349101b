/*
 * Caches the six views of one indexed contact row for SelectContactForAtIndexAdapter, which fills
 * the holder on inflation; bindContactItem then writes the current contact into those views.
 */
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

	public View sectionLayout;
	public TextView sectionText;
	public ImageView avatarImage;
	public TextView nickNameText;
	public TextView extraView;
	public TextView checkView;

	SelectContactForAtIndexViewHolder(
			SelectContactForAtActivity activity) {
		this.activity = activity;
	}
}
