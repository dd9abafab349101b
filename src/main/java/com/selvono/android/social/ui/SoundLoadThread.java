/*
 * Loads the three shake sounds from the app assets into ShakeActivity's soundPool off the main
 * thread. Their pool ids are stored under keys 0, 1 and 2 in soundIds.
 */
package com.selvono.android.social.ui;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

final class SoundLoadThread extends Thread {
    final ShakeActivity activity;

    SoundLoadThread(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // The loads run in order, so an IOException on one skips the later ones and leaves their
        // keys unset.
        try {
            this.activity.soundIds.put(0, Integer.valueOf(loadSound("sound/shake_sound_male.mp3", 1)));
            this.activity.soundIds.put(1, Integer.valueOf(loadSound("sound/shake_match.mp3", 1)));
            this.activity.soundIds.put(2, Integer.valueOf(loadSound("sound/shake_nomatch.mp3", 1)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private int loadSound(String path, int priority) throws IOException {
        AssetFileDescriptor afd = this.activity.getAssets().openFd(path);
        try {
            return this.activity.soundPool.load(afd, priority);
        } finally {
            afd.close();
        }
    }
}
