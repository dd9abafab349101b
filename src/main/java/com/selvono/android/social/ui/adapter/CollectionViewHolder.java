package com.selvono.android.social.ui.adapter;

import android.widget.TextView;

/**
 * Caches the three text views of one collection row, so a recycled row is rebound without new
 * findViewById lookups.
 */
final class CollectionViewHolder {
    final CollectionListAdapter owner;

    CollectionViewHolder(CollectionListAdapter owner) {
        super();
        this.owner = owner;
    }

    public TextView typeView;
    public TextView timeView;
    public TextView commentView;
}
