/*
 * Holds the views of one group chat row. GroupChatListAdapter fills them and
 * SelectGroupChat.bindGroupView reads them, so binding never searches the row's view tree.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class GroupChatViewHolder {
    public ImageView avatarImage;
    final SelectGroupChat activity;
    public TextView unreadView;
    public TextView indicatorView;
    public View sectionLayout;
    public TextView contentText;
    public TextView nameText;

    private GroupChatViewHolder(SelectGroupChat activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is unused; this package-level constructor only forwards to the private
     * one.
     */
    GroupChatViewHolder(SelectGroupChat activity, byte b) {
        this(activity);
    }
}
