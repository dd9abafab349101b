/*
 * When the media player finishes a voice favourite, asks the activity to reset its playback
 * progress display.
 */
package com.selvono.android.social.ui;

import android.media.MediaPlayer;

final class FavoritesVoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * FavoritesVoiceActivity
     */
    final FavoritesVoiceActivity activity;

    FavoritesVoiceCompletionListener(FavoritesVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.resetProgress();
    }
}
