/*
 * Drives press-to-talk voice recording on the voice button. A press vibrates, plays a prompt sound
 * and, through RecordCompletionListener, starts recording once the sound ends. Moving shows a send
 * or cancel hint depending on how far the finger is below its start. A release discards the file,
 * shows a too-short notice or sends the clip as a voice message. The recorder, flags and counters
 * live on the activity and are shared with the completion listener and the finish handler.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.R;
import android.app.Service;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.ui.entity.ChatEntity;
import com.selvono.android.social.ui.utils.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class VoiceRecordTouchListener implements View.OnTouchListener {
    
    final ChatCommunicationActivity activity;
    
    private final TextView titleView;
    
    private final TextView buttonView;
    
    private final TextView tipView;
    
    VoiceRecordTouchListener(ChatCommunicationActivity activity,
            TextView titleView, TextView buttonView, TextView tipView) {
        super();
        this.activity = activity;
        this.titleView = titleView;
        this.buttonView = buttonView;
        this.tipView = tipView;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        // 按住
        case MotionEvent.ACTION_DOWN: {
            // 起始Y座标
            activity.touchStartY = event.getY();
            // atMentionPos is used as the clip length in seconds; zeroing it here makes each press
            // count from zero.
            activity.atMentionPos = 0;

            // 震动
            Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
            // The pattern alternates off and on times in milliseconds, starting with a 50 ms wait,
            // which gives two back-to-back 50 ms pulses; -1 means no repeat.
            vibrator.vibrate(new long[] { 50, 50, 0, 50, 50 }, -1);

            // 播放提示音
            if (activity.player != null) {
                activity.player.start();
            } else {
                activity.player = MediaPlayer.create(activity.getApplicationContext(), R.raw.record);
                activity.player.start();
            }

            // 录制播放完成监听
            activity.player.setOnCompletionListener(
                    new RecordCompletionListener(VoiceRecordTouchListener.this));
            break;
        }
        // 松开
        case MotionEvent.ACTION_UP: {
            activity.recordingFlag = false;
            activity.playingFlag = false;
            activity.voiceButton.setText("\u6309\u4f4f \u8bf4\u8bdd");
            activity.popupWindow.dismiss();
            // The recorder is released without stop, unlike in the finish handler, and nulled so
            // later paths skip it.
            if (activity.recorder != null) {
                activity.recorder.release();
                activity.recorder = null;
            }
            // View Y grows downward, so a release more than 10 px below the start cancels. With
            // touchStartY 200, releasing at 215 deletes the audio file and sends nothing, while
            // releasing at 205 goes on to send.
            if ((event.getY() > (activity.touchStartY + 10))) {
                if (activity.audioFile != null) {
                    activity.audioFile.delete();
                }
            } else {
                // Clips of 1 second or less show the too-short state in the popup and start
                // DelayedHandlerThread. No branch sends clips longer than 60 seconds from here.
                if (activity.atMentionPos <= 1) {
                    titleView.setText(R.string.activity_chatCommunicationTimeShort);
                    titleView.setBackgroundResource(0);
                    buttonView.setBackgroundResource(2130840295);
                    tipView.setVisibility(View.GONE);
                    activity.popupWindow.showAtLocation(activity.chatRootLayout, Gravity.CENTER, 0, 0);
                    new DelayedHandlerThread(activity).start();
                } else if (activity.atMentionPos <= 60) {
                    activity.popupWindow.dismiss();
                    activity.itemView = LayoutInflater.from(activity).inflate(R.layout.chat_item_content_textdata, null);
                    ChatEntity chatEntity = new ChatEntity();
                    chatEntity.setView(activity.itemView);
                    chatEntity.setChatIconUri(ModelManager
                            .getInstance().getAlbumStore().getCurrentUser().getIcon());
                    chatEntity.setMessageInfo(activity.audioFile.getAbsolutePath());
                    chatEntity.setUid(ModelManager.getInstance()
                            .getAlbumStore().getCurrentUser().getUserID());
                    // The receiver defaults to userId and is overwritten with groupChatId as text
                    // when that is nonzero.
                    chatEntity.setReceviedId(activity.userId);
                    if (activity.groupChatId != 0) {
                        chatEntity.setReceviedId(activity.groupChatId + "");
                    }
                    chatEntity.setStatus(1);
                    chatEntity.setNickName(ModelManager
                            .getInstance().getAlbumStore().getCurrentUser().getNickName());
                    // 2 = voice message
                    chatEntity.setContentType(2);
                    // The send time uses the previous message's time when there is one.
                    // lastMessageTime is then advanced so the next message compares against this
                    // one.
                    activity.timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateString = activity.timeFormat.format(new Date());
                    if (activity.lastMessageTime != null) {
                        chatEntity.setSendTime(ActivityUtils
                                .senderTime(dateString, activity.lastMessageTime));
                    } else {
                        chatEntity.setSendTime(ActivityUtils
                                .fristDataTime(dateString));
                    }
                    activity.lastMessageTime = dateString;
                    activity.sendChatEntity(activity.itemView, chatEntity,
                            activity.audioFile.getAbsolutePath(),
                            activity.atMentionPos + "");
                    // lastMessageId is read only after sendChatEntity returns. The shared
                    // currentChat gets the clip length and play flag before it is attached to the
                    // entity.
                    chatEntity.setId(activity.lastMessageId);
                    activity.currentChat.setAttributeSeconds(activity.atMentionPos + "");
                    activity.currentChat.setPlay(true);
                    chatEntity.setChat(activity.currentChat);
                    activity.chatEntities.add(chatEntity);
                    if (activity.chatAdapter != null) {
                        activity.chatAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;
        }
        // Cancel resets state like a release but keeps the audio file and sends nothing.
        case MotionEvent.ACTION_CANCEL: {
            activity.recordingFlag = false;
            activity.playingFlag = false;
            activity.voiceButton.setText("\u6309\u4f4f \u8bf4\u8bdd");
            activity.popupWindow.dismiss();
            if (activity.recorder != null) {
                activity.recorder.release();
                activity.recorder = null;
            }
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            // Uses the same 10 px threshold as the release, so the hint shown matches whether
            // releasing at that point would cancel.
            if ((event.getY() > (activity.touchStartY + 10))) {
                titleView.setText(R.string.activity_chatcommunicationdialog_cancelhint);
                titleView.setBackgroundResource(2130839690);
                buttonView.setBackgroundResource(2130839691);
                tipView.setVisibility(View.GONE);
            } else {
                titleView.setText(R.string.activity_chatcommunicationdialog_sendhint);
                titleView.setBackgroundResource(0);
                buttonView.setBackgroundResource(2130840289);
                tipView.setVisibility(View.VISIBLE);
            }
        }
        default:
            break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
    
}
