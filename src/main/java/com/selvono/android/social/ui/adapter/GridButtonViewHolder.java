/*
 * Child views of one grid button row, kept in the row's tag.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GridButtonViewHolder {

   ImageView icon;

   TextView label;
}
