/*
 * Caches a person type row's icon and label so that recycled rows skip findViewById.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PersonTypeViewHolder {
    ImageView icon;
    TextView label;
}
