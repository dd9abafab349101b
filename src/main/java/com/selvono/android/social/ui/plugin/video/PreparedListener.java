/*
 * Starts playback through the VideoTextureView once its MediaPlayer finishes preparing, unless the
 * player is already playing. Calling the view, not the player, also clears the view's user-paused
 * flag.
 */
package com.selvono.android.social.ui.plugin.video;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoPlaybackController owner;

	private final VideoTextureView view;

	PreparedListener(VideoPlaybackController playbackController,
			VideoTextureView vtv) {
		owner = playbackController;
		this.view = vtv;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		if (((mp != null) && (!mp.isPlaying())))
			this.view.start();
	}

}
