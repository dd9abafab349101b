/*
 * Caches a group row's title and image grid so that recycled rows skip findViewById.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.TextView;

import com.selvono.android.social.ui.widget.NoScrollGridView;

final class GroupViewHolder {
    NoScrollGridView grid;
    TextView title;
}
