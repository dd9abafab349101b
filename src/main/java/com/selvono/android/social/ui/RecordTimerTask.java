/*
 * Runs on the Timer's thread and posts code 1000 to the activity's handler, so each tick's UI work
 * happens in RecordStateHandler on the handler's thread.
 */
package com.selvono.android.social.ui;

import android.os.Message;

import java.util.TimerTask;

final class RecordTimerTask extends TimerTask {
    final VideoRecodActivity activity;

    RecordTimerTask(VideoRecodActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Message message = Message.obtain();
        message.what = 1000;
        this.activity.handler.sendMessage(message);
    }
}
