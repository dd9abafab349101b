/*
 * When the record prompt sound finishes, starts voice recording. It relabels the voice button,
 * prepares and starts the activity's recorder, sets both recording flags, launches the amplitude
 * and timer threads, and shows the recording popup.
 */
package com.selvono.android.social.ui;

import android.media.MediaPlayer;
import android.view.Gravity;

final class RecordCompletionListener implements MediaPlayer.OnCompletionListener {
    
    final VoiceRecordTouchListener outer;
    
    RecordCompletionListener(VoiceRecordTouchListener outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            outer.activity.voiceButton.setText("\u677e\u5f00 \u7ed3\u675f");
            // startRecording runs before prepare, so it must leave activity.recorder set up. Any
            // exception skips the rest of the block with no report, leaving the flags and popup
            // unchanged.
            outer.activity.startRecording();
            outer.activity.recorder.prepare();
            outer.activity.recorder.start();
            outer.activity.recordingFlag = true;
            outer.activity.playingFlag = true;
            new RecordAmplitudeThread(outer.activity).start();
            new RecordTimerThread(outer.activity).start();
            outer.activity.popupWindow.showAtLocation(outer.activity.chatRootLayout, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            
        }
    }
    
}
