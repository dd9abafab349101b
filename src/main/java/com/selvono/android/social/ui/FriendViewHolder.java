package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's child views. FriendListAdapter stores it in the row tag, and
 * FriendsActivity.bindItem fills it.
 */
final class FriendViewHolder {

    final FriendsActivity activity;

    FriendViewHolder(FriendsActivity a) {
        this.activity = a;
    }

    public View catalogLayout;
    public TextView nameView;
    public ImageView iconView;
    public TextView catalogText;
    public TextView arrowView;
    public TextView badgeView;
    public TextView signatureView;
}
