/*
 * Holds the four views of one message-list row for reuse by UserDetailAdapter.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserDetailViewHolder {
	public ImageView iconView;

	public TextView nameView;

	public TextView infoView;

	public TextView dateView;

}
