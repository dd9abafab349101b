/*
 * Plain holder for the views of one comment list row, with public fields and no behavior of its
 * own.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
	public ImageView	thumbnail;
	public TextView		title;
	public TextView		recommendComment;
	public TextView		pubTime;
	public View			source;
	public TextView		commentCount;
	public TextView		recommendTag;
	public ImageView	moreButton;
	public TextView		hotIcon;
}
