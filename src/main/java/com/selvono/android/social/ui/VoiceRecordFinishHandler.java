/*
 * Ends a voice recording that reached the time limit and posts it as a chat message. It resets the
 * button and popup, stops and releases the recorder, builds a voice ChatEntity addressed to the
 * current user or group, and hands it to sendChatEntity. It then links the entity to currentChat
 * and appends it to the list, repeating the touch listener's release steps.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class VoiceRecordFinishHandler extends Handler {
    
    final ChatCommunicationActivity activity;
    
    VoiceRecordFinishHandler(ChatCommunicationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // RecordTimerThread sends this at 60 seconds and then zeroes its count, so the full 60 is
        // set here for sendChatEntity and setAttributeSeconds below.
        activity.atMentionPos = 60;
        activity.voiceButton.setText("\u6309\u4f4f \u8bf4\u8bdd");
        activity.popupWindow.dismiss();
        activity.recordingFlag = false;
        if (activity.recorder != null) {
            // stop is called before release. The recorder is then nulled, so the touch listener's
            // release path finds nothing to free.
            activity.recorder.stop();
            activity.recorder.release();
        }
        activity.recorder = null;
        activity.popupWindow.dismiss();
        activity.itemView = LayoutInflater.from(activity).inflate(R.layout.chat_item_content_textdata, null);
        ChatEntity chatEntity = new ChatEntity();
        chatEntity.setView(activity.itemView);
        chatEntity.setChatIconUri(ModelManager.getInstance()
                .getAlbumStore().getCurrentUser().getIcon());
        chatEntity.setMessageInfo(activity.audioFile.getAbsolutePath());
        chatEntity.setUid(ModelManager.getInstance().getAlbumStore().getCurrentUser().getUserID());
        chatEntity.setStatus(1);
        // The receiver starts as userId and is replaced by the group id as text when groupChatId
        // is nonzero; for example, 42 becomes "42".
        chatEntity.setReceviedId(activity.userId);
        if (activity.groupChatId != 0) {
            chatEntity.setReceviedId(activity.groupChatId + "");
        }
        chatEntity.setNickName(ModelManager.getInstance().getAlbumStore().getCurrentUser().getNickName());
        // 2 = voice message
        chatEntity.setContentType(2);
        // The send time is computed against lastMessageTime when one exists, and the first-time
        // label is used otherwise. lastMessageTime is then set to this message's second-resolution
        // timestamp.
        activity.timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = activity.timeFormat.format(new Date());
        if (activity.lastMessageTime != null) {
            chatEntity.setSendTime(ActivityUtils.senderTime(
                    dateString, activity.lastMessageTime));
        } else {
            chatEntity.setSendTime(ActivityUtils.fristDataTime(dateString));
        }
        activity.lastMessageTime = dateString;
        activity.sendChatEntity(activity.itemView,
                chatEntity, activity.audioFile.getAbsolutePath(),
                activity.atMentionPos + "");
        // The id is read from lastMessageId only after sendChatEntity returns.
        chatEntity.setId(activity.lastMessageId);
        activity.currentChat.setAttributeSeconds(activity.atMentionPos + "");
        activity.currentChat.setPlay(true);
        chatEntity.setChat(activity.currentChat);
        activity.chatEntities.add(chatEntity);
        if (activity.chatAdapter != null) {
            activity.chatAdapter.notifyDataSetChanged();
        }
        super.handleMessage(msg);
    }
    
}
