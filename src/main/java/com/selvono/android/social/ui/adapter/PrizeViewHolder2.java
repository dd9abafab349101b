/*
 * Holds references to the views of one row: a thumbnail, the name, price, type, area, address and
 * notes texts, a badge image and four further images, with no behavior of its own.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PrizeViewHolder2
{

    PrizeViewHolder2()
    {
    }

	ImageView thumbnail;
	TextView nameView;
	TextView priceView;
	ImageView badgeImage;
	TextView typeView;
	TextView areaView;
	TextView addressView;
	TextView notesView;
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;
	ImageView fourthImage;
}
