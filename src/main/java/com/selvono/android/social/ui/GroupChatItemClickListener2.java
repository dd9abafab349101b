package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GroupChatItemClickListener2 implements AdapterView.OnItemClickListener {
    final GroupChat activity;

    GroupChatItemClickListener2(GroupChat a) {
        super();
        this.activity = a;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Row 0 of the list is a header, so the adapter index is position minus one. The header
        // row (the search box) holds no group and opens nothing.
        if (position < 1) return;
        com.selvono.android.social.model.entity.GroupChat groupChatItem = (com.selvono.android.social.model.entity.GroupChat) activity.chatAdapter
                .getItem(position - 1);

        Intent intent = new Intent(activity, GroupChatInfo.class);
        // The extra key must match the one GroupChatInfo reads.
        intent.putExtra("groupChatId", groupChatItem.getGroupId());

        activity.startActivity(intent);
    }
}
