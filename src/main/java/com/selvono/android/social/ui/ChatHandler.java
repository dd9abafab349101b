/*
 * Handler for ChatCommunicationActivity that, on message 1010, moves pageIndex forward one page
 * and loads that page of chat history.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

final class ChatHandler extends Handler {
    final ChatCommunicationActivity activity;

    ChatHandler(ChatCommunicationActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1010:
            // Incremented before the call, so each message loads the page after the last one: 1
            // becomes 2. Other what values only reach super.handleMessage.
            activity.pageIndex += 1;
            this.activity.loadChatHistory(activity.pageIndex);
            break;
        }
        super.handleMessage(msg);
    }
}
