package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a comment row's child views so recycled rows skip findViewById.
 */
final class CommentViewHolder {
	public ImageView	avatar;
	public TextView		nickname;
	public TextView		content;
	public TextView		time;
	public View			supportView;
	public TextView		supportCount;
	public TextView		reply;
	public ImageView	moreButton;
	public TextView		label;
}
