/*
 * Holds the views for the avatar and badges, the name and date, the optional subtitle, the content
 * with its toggle, the image grid, the supporters line, the comments and the reply and more icons.
 * The class has no behaviour; its package-private fields are filled and read directly.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Row views of one dynamic in DynamicListAdapter, looked up once per inflated row.
 */
final class ViewHolder {
	ImageView avatar;
	ImageView vipIcon;
	ImageView supportIcon;
	View nameContainer;
	View supportDivider;
	TextView nameText;
	LinearLayout commentContainer;
	ToggleButton contentToggle;
	ImageView levelIcon;
	TextView nickNameText;
	TextView dateText;
	View subTitleLayout;
	TextView subTitleText;
	TextView contentText;
	TextView commentButton;
	TextView supportersText;
	GridView imageGrid;
	View supportersLayout;
	View divider;
	ImageView replyIcon;
	ImageView moreIcon;
	ImageView userTypeIcon;
}
