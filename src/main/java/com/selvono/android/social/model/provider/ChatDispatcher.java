/*
 * Handles the server's reply to one sent chat message: it drops the chat from the manager's
 * pending list, marks the stored copy with status 2 if one exists, notifies the caller's Callback
 * on the UI thread, and for type-1 messages adds the feedback reply.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.provider.signala.ChatCallback;

final class ChatDispatcher extends ChatCallback {
    final ChatMessageSender sender;

    private final Chat chat;

    private final Activity activity;

    private final Callback callback;

    ChatDispatcher(ChatMessageSender sender, Chat chat, Activity activity,
            Callback callback) {
        this.sender = sender;
        this.chat = chat;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        String str = "发送成功 succeeded = true response = " + response;
        this.sender.chatManager.pendingChats.remove(this.chat);
        // The stored copy is looked up by id instead of updating the in-memory chat, so a chat
        // with no stored copy leaves storage unchanged.
        Chat st = ChatManager.queryChat(this.chat.getId());
        if (st != null) {
            st.setStatus(2);
            this.sender.chatManager.updateChat(st);
        }
        this.activity.runOnUiThread(new SuccessNotifier(this, this.callback,
                this.chat));
        // Only message type 1 (feedback) also gets the stored auto-reply; other types leave it as it is.
        if (this.chat.getMsgType() == 1) {
            ChatManager.addFeedbackReply(this.sender.chatManager);
        }
    }
}
