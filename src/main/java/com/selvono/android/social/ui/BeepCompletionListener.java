/*
 * Rewinds the MediaPlayer to position zero whenever playback completes, so the next start of the
 * beep plays it from the beginning.
 */
package com.selvono.android.social.ui;

import android.media.MediaPlayer;

final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final ScanCaptureActivity activity;
    
    BeepCompletionListener(ScanCaptureActivity activity) {
        this.activity = activity; 
    }
    
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
