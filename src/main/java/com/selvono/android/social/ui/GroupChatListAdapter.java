/*
 * Builds one contact_list_item row for each GroupChat in SelectGroupChat's list, and caches six of
 * the row's views in a GroupChatViewHolder kept as the view tag.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.android.social.R;

/**
 * Reuses the contact_list_item layout for group chats. Binding is delegated to
 * SelectGroupChat.bindGroupView.
 */
final class GroupChatListAdapter extends ArrayAdapter<com.selvono.android.social.model.entity.GroupChat> {
    final SelectGroupChat groupActivity;
    private LayoutInflater inflater;
    private int itemLayout;

    public GroupChatListAdapter(SelectGroupChat groupChat, Context context) {
        super(context, R.layout.contact_list_item);
        this.groupActivity = groupChat;
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = R.layout.contact_list_item;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        GroupChatViewHolder holder;
        // With nothing to recycle, a new row is inflated and its header, avatar, nickname, member
        // count, subtitle and badge views are found once. Later reuse of the row reads the same
        // holder back from the tag, so the cast below relies on every row of this list being built
        // here.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.itemLayout, (ViewGroup) null);
            holder = new GroupChatViewHolder(this.groupActivity, (byte) 0);
            holder.sectionLayout = convertView.findViewById(R.id.header_layout);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_nickname);
            holder.indicatorView = (TextView) convertView.findViewById(R.id.txt_member_count);
            holder.contentText = (TextView) convertView.findViewById(R.id.txt_subtitle);
            holder.unreadView = (TextView) convertView.findViewById(R.id.txt_badge);
            convertView.setTag(holder);
        } else {
            holder = (GroupChatViewHolder) convertView.getTag();
        }
        // Each call, new or recycled, hands the row to the activity. The activity must set every
        // view it relies on, since a reused row still shows the last group's values.
        this.groupActivity.bindGroupView(position, holder);
        return convertView;
    }
}
