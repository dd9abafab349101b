/*
 * Holds the avatar, nickname, action button and content views of one NewFriends row; instances are
 * created through the package constructor, whose byte argument is ignored.
 */
package com.selvono.android.social.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class NewFriendsViewHolder {
    final NewFriends friends;
    public ImageView avatar;
    public TextView nickName;
    public TextView actionButton;
    public TextView content;

    private NewFriendsViewHolder(NewFriends friends) {
        this.friends = friends;
    }

    NewFriendsViewHolder(NewFriends friends, byte unused) {
        this(friends);
    }
}
