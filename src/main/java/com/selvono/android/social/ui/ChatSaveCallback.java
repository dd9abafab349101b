/*
 * Completes a send whose message is also stored locally. On success both the list row (ChatEntity)
 * and its stored Chat record get status 2, and the record is written through the chat DAO; on
 * failure only the row gets status 3.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.MyDatabase;
import com.selvono.android.social.ui.entity.ChatEntity;

import java.sql.SQLException;

final class ChatSaveCallback implements Callback {
    
    final ChatCommunicationActivity activity;
    
    private final ChatEntity entity;
    
    private final Chat chat;
    
    ChatSaveCallback(ChatCommunicationActivity activity, ChatEntity entity,
            Chat chat) {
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
        entity.setStatus(3);
        activity.chatAdapter.notifyDataSetChanged();
    }
    
}
