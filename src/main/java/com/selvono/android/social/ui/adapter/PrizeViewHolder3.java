/*
 * Caches the views of one prize row, found once at inflation and read back from the row tag.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class PrizeViewHolder3
{
   Button exchangeButton;
   TextView exchangedText;
   TextView extraText;
   ImageView image;
   TextView name;
   TextView quantityRest;
   TextView score;
}
