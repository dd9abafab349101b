/*
 * Caches the avatar and vip_icon image views of one contact_avatar_item cell, together with its
 * activity, so FriendPickAdapter can rebind a recycled row without searching it again.
 */
package com.selvono.android.social.ui;

import android.widget.ImageView;

final class ContactViewHolder2 {
    public ImageView avatarImage;
    final SelectContactsForGroupChat activity;
    public ImageView placeholderView;

    private ContactViewHolder2(SelectContactsForGroupChat chatActivity) {
        this.activity = chatActivity;
    }

    ContactViewHolder2(SelectContactsForGroupChat chatActivity, byte b) {
        this(chatActivity);
    }
}
