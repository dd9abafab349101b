/*
 * Counts the activity's playedMs down on each message and redraws the progress view.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.os.Message;

final class FavoritesVoiceProgressHandler extends Handler {
    /**
     * FavoritesVoiceActivity
     */
    final FavoritesVoiceActivity activity;

    FavoritesVoiceProgressHandler(FavoritesVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Each message removes 256 (128 << 1), never going below 0. Starting at 600, the first
        // message leaves 344 and reschedules, and the next leaves 88 and stops.
        activity.playedMs -= 128 << 1;
        activity.playedMs = Math.max(0, activity.playedMs);
        activity.updateProgress();
        // The next message is queued after 256 ms only while more than 100 remains. Its code 4096
        // is not read by this handler.
        if (activity.playedMs > 100) {
            sendEmptyMessageDelayed(4096, 128 << 1);
        }
    }
}
