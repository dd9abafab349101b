/*
 * Reports the result of a first send of a chat message back to its list row. Success sets status 2
 * and refreshes the adapter; failure either marks the row with status 3 when the device is offline
 * or at once resends through one of the activity's three resend methods.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.ChatEntity;

final class ChatSendCallback implements Callback {
    
    final ChatCommunicationActivity activity;
    
    private final ChatEntity entity;
    
    ChatSendCallback(ChatCommunicationActivity activity, ChatEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public final void onSucceed(Object response) {
        entity.setStatus(2);
        activity.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFail(String arg0) {
        // With the network up, a failure never marks the row failed; the status is left for the
        // retry's own callback to set.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            entity.setStatus(3);
            activity.chatAdapter.notifyDataSetChanged();
        } else {
            if (entity.getReceviedId().equals("0")) {
                activity.resendMessage(activity, activity.currentChat, entity);
            } else if (activity.groupChatId != 0) {
                activity.resendToCustomer(activity, activity.currentChat, entity);
            } else {
                activity.resendToGroup(activity, activity.currentChat, entity);
            }
        }
    }
    
}
