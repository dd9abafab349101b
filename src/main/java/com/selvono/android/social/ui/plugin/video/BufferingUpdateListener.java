/*
 * Listener that VideoPlayerHelper.prepare attaches to each new MediaPlayer for
 * buffering-percentage callbacks, keeping a reference to that helper.
 */
package com.selvono.android.social.ui.plugin.video;

import android.media.MediaPlayer;

final class BufferingUpdateListener implements
		MediaPlayer.OnBufferingUpdateListener {

	final VideoPlayerHelper owner;

	BufferingUpdateListener(VideoPlayerHelper helper) {
		owner = helper;
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

}
