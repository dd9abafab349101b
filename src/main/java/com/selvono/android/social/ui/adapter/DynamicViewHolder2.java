/*
 * Holds the views for the header, the optional subtitle row, the content with its toggle, the
 * image grid, the support row with its names, the comments and the footer icons. The class has no
 * behaviour; code in the same package fills and reads the fields directly.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Row views of one dynamic in DynamicListAdapter4, looked up once per inflated row.
 */
final class DynamicViewHolder2 {
	ImageView avatarView;
	ImageView vipIcon;
	ImageView supportIcon;
	View actionView;
	View supportUsersView;
	LinearLayout commentContainer;
	ToggleButton contentToggle;
	ImageView levelIcon;
	TextView nicknameView;
	TextView timeView;
	View subtitleRow;
	TextView subtitleView;
	TextView contentView;
	TextView commentButton;
	TextView supportNamesView;
	GridView imageGrid;
	View supportRow;
	View footerView;
	ImageView leftIconView;
	ImageView rightIconView;
	ImageView userTypeIcon;
}
