/*
 * Holds references to one dynamic's views so they are looked up once and reused on each bind. It
 * carries no logic, and its fields are package-visible so the detail screen can fill them
 * directly.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.android.social.ui.adapter.CommentsView;
import com.selvono.android.social.ui.widget.NoScrollGridView;

/**
 * Views of the dynamic shown at the top of DynamicDetailActivity, kept in the row's tag.
 */
final class DynamicViewHolder {
	ImageView headImage;
	TextView nickNameText;
	TextView contentText;
	NoScrollGridView imageGrid;
	TextView sourceText;
	TextView locationText;
	TextView timeText;
	TextView loupanNameText;
	View loupanLayout;
	ImageView loupanIcon;
	View interactionLayout;
	TextView supportText;
	LinearLayout commentLayout;
	CommentsView commentAdapter;
	ImageView singleImage;
	View failedLayout;
	TextView moreActionButton;
	ImageView userTypeIcon;
	TextView deleteButton;
}
