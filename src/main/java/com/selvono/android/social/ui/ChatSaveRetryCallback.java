/*
 * Same flow as the save-on-send callback, used for a retried message. Success marks both the
 * visible ChatEntity and the persisted Chat with status 2 and saves the Chat via createOrUpdate;
 * failure marks only the visible row with status 3.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.MyDatabase;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.sql.SQLException;

final class ChatSaveRetryCallback implements Callback {
    
    final ChatCommunicationActivity activity;
    
    private final ChatEntity entity;
    
    private final Chat chat;
    
    ChatSaveRetryCallback(ChatCommunicationActivity activity,
            ChatEntity entity, Chat chat) {
        this.activity = activity;
        this.entity = entity;
        this.chat = chat;
    }

    @Override
    public final void onSucceed(Object response) {
        entity.setStatus(2);
        chat.setStatus(2);
        try {
            MyDatabase.getChatDao().createOrUpdate(chat);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String arg0) {
        // The Chat record is not touched on failure, so its stored status stays whatever it was
        // before the retry.
        entity.setStatus(3);
        activity.chatAdapter.notifyDataSetChanged();
    }
    
}
