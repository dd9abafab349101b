/*
 * Opens the chat screen for the tapped group. It closes SelectGroupChat, then starts
 * ChatCommunicationActivity with the group's id under the extra key "groupChatId".
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GroupChatClickListener implements AdapterView.OnItemClickListener {
    final SelectGroupChat groupActivity;

    GroupChatClickListener(SelectGroupChat selectGroupChat) {
        this.groupActivity = selectGroupChat;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // finish() only schedules the close, so the activity is still usable as the Intent's
        // context and for the startActivity call just after it.
        this.groupActivity.finish();
        Intent intent = new Intent(this.groupActivity, ChatCommunicationActivity.class);
        intent.putExtra("groupChatId",
                ((com.selvono.android.social.model.entity.GroupChat) this.groupActivity.groupAdapter.getItem(position)).getGroupId());
        this.groupActivity.startActivity(intent);
    }
}
