/*
 * Handles the chat button on a friend row of the nearby person list. It reads the person from the
 * clicked view's tag and opens a chat with them.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.ui.ChatCommunicationActivity;

final class ChatClickListener implements View.OnClickListener {
    final NearbyPersonAdapter adapter;

    ChatClickListener(NearbyPersonAdapter nearbyPersonAdapter) {
        this.adapter = nearbyPersonAdapter;
    }

    @Override
    public final void onClick(View view) {
        UserDetail detail = (UserDetail) view.getTag();
        if (detail != null) {
            ChatCommunicationActivity.startChatWithMessage(this.adapter.activity, detail.getUserID(), detail.getNickName(), detail.getIcon(), true, "我正在关注" + this.adapter.focusName);
        }
    }
}
