/*
 * Caches the six views of one consultant row. ConsultantListAdapter fills them on inflation, and
 * ConsultantCheckClickListener uses checkView to read the tag and change the image.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @ClassName: ConsultantViewHolder
 * @Description: 置业顾问列表ViewHolder
 * 
 * 
 */
final class ConsultantViewHolder {
	final ConsultantListAdapter adapter;

	ImageView checkView;
	ImageView avatarView;
	TextView nameView;
	TextView tagView;
	TextView statusView;
	View dividerView;

	ConsultantViewHolder(ConsultantListAdapter adapter) {
		this.adapter = adapter;
	}
}
