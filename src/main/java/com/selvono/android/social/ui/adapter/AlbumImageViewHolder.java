/*
 * Holds a recycled album cell's ImageView, stored in the cell's tag by AlbumDetailAdapter.getView.
 */
package com.selvono.android.social.ui.adapter;

import android.widget.ImageView;

final class AlbumImageViewHolder
{
    public ImageView imageView;
    final AlbumDetailAdapter adapter;

    AlbumImageViewHolder (AlbumDetailAdapter adapter)
    {
        this.adapter = adapter;
    }
}
