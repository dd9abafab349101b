/*
 * Holds the views for all three favorite row types; image rows leave contentText null, and only
 * image rows set secondImage.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

final class FavoritesViewHolder {
	HorizontalScrollView scrollView;
	
	View contentView;
	
	TextView contentText;

	TextView titleText;
	
	TextView timeText;
		
	ImageView icon;
	
	ImageView secondImage;

	View deleteView;
}
