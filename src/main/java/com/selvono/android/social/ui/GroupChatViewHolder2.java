/*
 * Holds the child views of one group chat row. GroupChatListAdapter2 fills the fields once per
 * inflated row and stores the holder in the row tag, and GroupChat.bindGroupChatView reads it.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class GroupChatViewHolder2 {
    final GroupChat activity;

    GroupChatViewHolder2(GroupChat a) {
        this.activity = a;
    }

    public View sectionLayout;
    public TextView nameView;
    public ImageView iconView;
    public TextView sectionTitle;
    public TextView detailView;
    public TextView statusView;
    public TextView checkView;
}
