/*
 * Caches the child views of one MutualCommentAdapter row so recycled rows skip repeated lookups.
 * The adapter fills it when it inflates a row and stores it as the row's tag. Listeners in this
 * package then change its text, line limits and counts.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder3
{
    public TextView contentView;
    public View expandContainer;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public TextView dateView;
    public View commentBar;
    public TextView commentCountView;
    public View imagesContainer;
    public View extraImagesContainer;
}
