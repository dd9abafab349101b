/*
 * Holds a grid cell's image and text views together with the adapter they belong to.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 相册ViewHolder
 * */
final class AlbumViewHolder2
{
	AlbumViewHolder2(ImageGridAdapter2 adapter) {
		this.adapter = adapter;
	}

	final ImageGridAdapter2 adapter;
	public ImageView image;
	public TextView text;
}
