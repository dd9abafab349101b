/*
 * Finishes a file upload for one chat row. Both outcomes hide the progress TextView; success also
 * sets the row's status to 2, and failure sets status 3 only when the device is offline.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.NetworkUtils;
import com.selvono.android.social.ui.entity.ChatEntity;

final class ChatUploadCallback implements Callback {
    
    final ChatCommunicationActivity activity;
    
    private final TextView view;
    
    private final ChatEntity entity;
    
    ChatUploadCallback(ChatCommunicationActivity activity, TextView view, ChatEntity entity) {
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
        // When the network is available, the failed row keeps its current status and no retry is
        // started here.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            entity.setStatus(3);
            activity.chatAdapter.notifyDataSetChanged();
        }
        view.setVisibility(View.GONE);
    }
    
}
