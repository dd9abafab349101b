/*
 * Holds the root, title, icon, subtitle and arrow views of one SinaFriendAdapter row, together
 * with the owning adapter; the view fields are set from outside this class.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 控件缓存
 */
final class ItemViewHolder {
	public View rootView;
	public TextView titleView;
	public ImageView iconView;
	public TextView subtitleView;
	public ImageView arrowView;
	final SinaFriendAdapter adapter;

	ItemViewHolder(final SinaFriendAdapter owner) {
		adapter = owner;
	}
}
