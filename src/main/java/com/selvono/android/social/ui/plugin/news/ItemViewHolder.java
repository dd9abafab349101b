/*
 * Holds the views of one list row so an adapter can reuse them without looking each one up again
 * on every bind.
 */
package com.selvono.android.social.ui.plugin.news;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 保存各组件实例
 */
final class ItemViewHolder {
	ImageView icon;
	
	TextView titleView;
	
	TextView summaryView;
	
	TextView tagView;
	
	TextView dateView;
	
	ImageView closeIcon;

	TextView countView;
	
	TextView sourceView;
	
	ImageView moreIcon;
	
	ImageView secondIcon;
	
	ImageView badgeIcon;
	
	ImageView shareIcon;
	
}
