/*
 * Once the player is prepared, reads the duration into the activity and only then sets prepared to
 * true. This way the flag is never true before prepareDuration has run.
 */
package com.selvono.android.social.ui;

import android.media.MediaPlayer;

final class FavoritesVoicePreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * activity
     */
    final FavoritesVoiceActivity activity;

    FavoritesVoicePreparedListener(FavoritesVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        activity.prepareDuration();
        activity.prepared = true;
    }
}
