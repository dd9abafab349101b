/*
 * Error callback for the texture view's MediaPlayer. Returning false tells MediaPlayer the error
 * was not handled, so the completion listener is called next.
 */
package com.selvono.android.social.ui.plugin.video;

import android.media.MediaPlayer;

final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

	final VideoPlaybackController owner;

	PlaybackErrorListener(VideoPlaybackController playbackController) {
		owner = playbackController;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

}
