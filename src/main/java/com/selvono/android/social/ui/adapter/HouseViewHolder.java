/*
 * Holds one house row's views, stored as the row tag so HouseAdapter and the attention listeners
 * reach them without lookups.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class HouseViewHolder {
	ImageView image;
	TextView title;
	TextView subtitle;
	ImageButton attentionButton;
	CheckBox checkBox;
}
