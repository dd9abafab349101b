package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's child views. FriendListAdapter stores it in the row tag, and
 * FriendsActivity.bindFriendItem fills it.
 */
final class FriendViewHolder {

    final FriendsActivity activity;

    FriendViewHolder(FriendsActivity a) {
        this.activity = a;
    }

    public View container;
    public TextView nickNameView;
    public ImageView avatarView;
    public TextView remarkView;
    public TextView timeView;
    public TextView badgeView;
    public TextView infoView;
}
