/*
 * Child views of one prize row, stored in the row's tag.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PrizeViewHolder {

   ImageView icon;

   TextView nameView;

   TextView scoreView;
}
