package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultViewHolder {

    final SearchNumberResult owner;

    public ImageView avatarView;

    public TextView nameView;

    public TextView distanceView;

    public TextView infoView;

    public TextView tagView;

    public View itemView;

    SearchResultViewHolder(SearchNumberResult owner) {
        this.owner = owner;
    }
}
