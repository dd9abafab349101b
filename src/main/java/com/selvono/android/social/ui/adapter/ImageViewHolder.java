/*
 * Caches a grid cell's image view and count label so ImageGridAdapter can reuse inflated cells
 * without repeated view lookups.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageViewHolder {
	
	public ImageView	imageView;
	
	public TextView		label;
}
