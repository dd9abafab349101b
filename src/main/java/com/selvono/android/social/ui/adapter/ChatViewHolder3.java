/*
 * Caches the views of one chat row; ChatAdapter2 fills them once when it inflates the row and
 * reuses them while the row is recycled.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChatViewHolder3
{
	ImageView avatar;
	TextView nickname;
	TextView content;
	TextView time;
	ImageView typeIcon;
	LinearLayout container;
	HorizontalScrollView scrollView;
	ImageView image;
	TextView dynamicText;
	LinearLayout actions;
}
