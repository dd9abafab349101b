package com.selvono.android.social.ui;

import java.io.IOException;

final class SoundLoadThread extends Thread {
    final ShakeActivity activity;

    SoundLoadThread(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    /**
     * Loads the three shake sounds off the UI thread. The callbacks play key 0 on shake, key 1 on
     * a match and key 2 on no match.
     */
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            this.activity.soundIds.put(0, Integer.valueOf(this.activity.soundPool.load(this.activity.getAssets().openFd("sound/shake_sound_male.mp3"), 1)));
            this.activity.soundIds.put(1, Integer.valueOf(this.activity.soundPool.load(this.activity.getAssets().openFd("sound/shake_match.mp3"), 1)));
            this.activity.soundIds.put(2, Integer.valueOf(this.activity.soundPool.load(this.activity.getAssets().openFd("sound/shake_nomatch.mp3"), 1)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
