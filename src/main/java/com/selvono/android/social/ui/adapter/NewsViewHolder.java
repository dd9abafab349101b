/*
 * Caches the row views that InformationAdapter looks up once per inflated row: thumbnail is set
 * only for layout 0, and pic1 to pic3 only for layout 1.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class NewsViewHolder {
	ImageView	thumbnail;
	TextView	title;
	TextView	pubTime;
	TextView	commentCount;
	TextView	source;
	ImageView	hotIcon;
	TextView	recommendComment;
	TextView	recommendTag;

	ImageView pic1;
	ImageView pic2;
	ImageView pic3;
	ImageView moreButton;
}
