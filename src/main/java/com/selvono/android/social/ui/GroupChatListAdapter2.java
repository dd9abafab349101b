/*
 * Builds rows for the group chat list as an ArrayAdapter of group chat entities. A row is inflated
 * from the conversation item layout only when no recycled view is given. Its child views are
 * looked up once and cached in a GroupChatViewHolder2 kept in the row's tag. Every call then hands
 * the holder and index to GroupChat.bindGroupChatView, which fills the row in.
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

final class GroupChatListAdapter2 extends
        ArrayAdapter<com.selvono.android.social.model.entity.GroupChat> {
    final GroupChat activity;
    private LayoutInflater inflater;
    private int layoutResId;

    public GroupChatListAdapter2(GroupChat a, Context context) {
        super(context, R.layout.view_conversation_item);

        this.activity = a;
        inflater = LayoutInflater.from(context);
        layoutResId = R.layout.view_conversation_item;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        GroupChatViewHolder2 viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
            viewHolder = new GroupChatViewHolder2(activity);
            viewHolder.sectionLayout = convertView
                    .findViewById(R.id.conversation_item_container);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.conversation_item_name);
            viewHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.conversation_item_icon);
            viewHolder.sectionTitle = (TextView) convertView
                    .findViewById(R.id.conversation_item_remark);
            // The remark view is capped at 15 ems. This is set only at inflation, so recycled rows
            // keep the cap without setting it again.
            viewHolder.sectionTitle.setMaxEms(15);

            // The time, badge and desc views are stored under the holder's detail, status and
            // check names.
            viewHolder.detailView = (TextView) convertView
                    .findViewById(R.id.conversation_item_time);
            viewHolder.statusView = (TextView) convertView
                    .findViewById(R.id.conversation_item_badge);
            viewHolder.checkView = (TextView) convertView
                    .findViewById(R.id.conversation_item_desc);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row's tag is cast straight to the holder type, so it must be a row this
            // method inflated.
            viewHolder = (GroupChatViewHolder2) convertView
                    .getTag();
        }

        GroupChat.bindGroupChatView(activity, index, viewHolder);

        return convertView;
    }
}
