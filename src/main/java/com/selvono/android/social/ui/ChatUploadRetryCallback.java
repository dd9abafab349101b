/*
 * Finishes a retried upload. Success hides the progress text and sets the row's status to 2. On
 * failure the row gets status 3 if offline; otherwise the message is resent via resendMessage,
 * resendToCustomer or resendToGroup, chosen by the receiver id and groupChatId.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.ChatEntity;

final class ChatUploadRetryCallback implements Callback {
    
    final ChatCommunicationActivity activity;
    
    private final TextView view;
    
    private final ChatEntity entity;
    
    ChatUploadRetryCallback(ChatCommunicationActivity activity, TextView view,
            ChatEntity entity) {
        this.activity = activity;
        this.view = view;
        this.entity = entity;
    }

    @Override
    public final void onSucceed(Object result) {
        view.setVisibility(View.GONE);
        entity.setStatus(2);
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String arg0) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            entity.setStatus(3);
            activity.chatAdapter.notifyDataSetChanged();
        } else {
            // Receiver id "0" takes precedence; only when it differs does groupChatId decide
            // between the other two calls.
            if (entity.getReceviedId().equals("0")) {
                activity.resendMessage(activity, activity.currentChat, entity);
            } else if (activity.groupChatId != 0) {
                activity.resendToCustomer(activity, activity.currentChat, entity);
            } else {
                activity.resendToGroup(activity, activity.currentChat, entity);
            }
        }
        // The progress text is hidden on every failure path, after any resend has been started.
        view.setVisibility(View.GONE);
    }
    
}
