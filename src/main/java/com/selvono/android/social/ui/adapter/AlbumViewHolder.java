package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one album row of AlbumListAdapter: up to six thumbnails in three rows, title, time,
 * count and the open/delete areas.
 */
final class AlbumViewHolder {
	final AlbumListAdapter adapter;
	LinearLayout row1;
	LinearLayout row2;
	LinearLayout row3;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	ImageView image6;
	TextView titleText;
	TextView timeText;
	TextView countText;
	LinearLayout photoArea;
	LinearLayout emptyView;
	TextView openArea;
	TextView deleteArea;
	TextView deleteButton;

	AlbumViewHolder(AlbumListAdapter adapter) {
		this.adapter = adapter;
	}
}
