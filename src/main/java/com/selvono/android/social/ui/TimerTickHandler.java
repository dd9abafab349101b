/*
 * Loads the next page of chat history when a message with code 0x3F2 arrives; messages with other
 * codes are ignored.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

final class TimerTickHandler extends Handler {
    
    final ChatCommunicationActivity activity;
    
    TimerTickHandler(ChatCommunicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x3F2: {
                // pageIndex is incremented before the load, so if it starts at 1, the first such
                // message loads page 2.
                activity.pageIndex++;
                activity.loadChatHistory(activity.pageIndex);
                break;
            }
        }
        super.handleMessage(msg);
    }
    
}
