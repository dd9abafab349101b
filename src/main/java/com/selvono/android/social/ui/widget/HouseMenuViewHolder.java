/*
 * Caches one menu row's icon button and title so that a recycled row can be rebound without
 * repeating the view lookups.
 */
package com.selvono.android.social.ui.widget;

import android.widget.ImageButton;
import android.widget.TextView;

final class HouseMenuViewHolder {
	public ImageButton icon;
	public TextView title;
	final HouseMenuAdapter adapter;

	HouseMenuViewHolder(HouseMenuAdapter adapter) {
		this.adapter = adapter;
	}
}
