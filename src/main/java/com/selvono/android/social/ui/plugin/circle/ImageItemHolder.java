/*
 * Plain holder for one row's title, subtitle and image views, tied to a SupporterAdapter.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageItemHolder {
	public TextView titleView;
	public TextView subtitleView;
	public ImageView imageView;
	final SupporterAdapter adapter;

	ImageItemHolder(SupporterAdapter supporteradapter) {
		adapter = supporteradapter;
	}
}
