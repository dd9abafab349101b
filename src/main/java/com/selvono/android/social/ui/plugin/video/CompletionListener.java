/*
 * Completion callback that VideoPlaybackController.playVideo gives to a VideoTextureView, which
 * sets it on the MediaPlayer it prepares.
 */
package com.selvono.android.social.ui.plugin.video;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoPlaybackController owner;

	CompletionListener(VideoPlaybackController playbackController) {
		owner = playbackController;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {

	}

}
