/*
 * Owns the MediaPlayer behind a VideoTextureView and tracks its state, so calls made at the wrong
 * time are ignored or remembered. prepare releases any old player and builds a fresh one for the
 * current URI. The view then starts asynchronous preparation and calls setStatePreparing. start
 * and pause update both the current state and pendingState, the state last asked for.
 */
package com.selvono.android.social.ui.plugin.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class VideoPlayerHelper {

	/**
	 * 0 idle, 1 preparing, 3 started, 4 paused. isInPlaybackState treats -1, 0 and 1 as not ready.
	 */
	private int state;
	/**
	 * The state last requested by start or pause, kept even when the player could not act on it.
	 * Only release(true) clears it.
	 */
	private int pendingState;
	/**
	 * Cached length in ms, -1 until it is read from a player in playback state.
	 */
	private int duration;

	private Context context;
	private MediaPlayer player;
	private Uri uri;
	private Map<String, String> headers;

	private MediaPlayer.OnCompletionListener completionListener;

	private MediaPlayer.OnPreparedListener preparedListener;

	public VideoPlayerHelper(Context context) {
		this.context = context;
	}

	public final void setStatePreparing() {
		this.state = 1;
	}

	public final void setUri(Uri uri) {
		this.uri = uri;
		// Headers are cleared with every new URI, so prepare passes null headers.
		this.headers = null;
	}

	public final void release(boolean cleartargetstate) {
		try {
			if (player != null) {
				// reset comes before release. An exception from either is printed, so release
				// never throws to its caller, and the player reference then stays set.
				player.reset();
				player.release();
				player = null;
				state = 0;
				if (cleartargetstate) {
					pendingState = 0;
				}
			}
		} catch (Exception ex){
			ex.printStackTrace();
		}

	}

	public final void seekTo(int msec) {
		if (this.player != null)
			this.player.seekTo(msec);
	}

	public final void start() {
		try {
			// start throws IllegalStateException before the player is prepared. In that case only
			// pendingState records the request.
			player.start();
			state = 3;
			pendingState = 3;
		} catch (IllegalStateException e) {
			pendingState = 3;
		}

	}

	public final void pause() {

		// pendingState becomes 4 even when nothing was playing, so the pause request is still
		// remembered.
		if (isInPlaybackState()) {
			if (player.isPlaying()) {
				player.pause();
				state = 4;
			}
		}
		pendingState = 4;

	}

	public final int getDuration() {
		if (isInPlaybackState()) {
			// Example: the first call in playback state reads, say, 15000 ms from the player and
			// caches it; later calls return 15000 without asking again. Outside playback state the
			// cache resets to -1. A reading of 0 is asked for again on each call.
			if (duration > 0) {
				return duration;
			}
			duration = player.getDuration();
			return duration;
		} else {
			duration = -1;
			return duration;
		}
	}

	public final int getCurrentPosition() {
		if (isInPlaybackState()) {
			return player.getCurrentPosition();
		}
		return 0;
	}

	public final boolean isPlaying() {
		return isInPlaybackState() && player.isPlaying();
	}

	public final boolean isInPlaybackState() {
		return (player != null) && (state != -1) && (state != 0)
				&& (state != 1);
	}

	public final MediaPlayer prepare() throws IOException {

		if (this.uri == null) {
			return null;
		}

		if (context != null) {
			// Broadcasts a pause command on this music service action so other audio stops before
			// the video plays.
			Intent intent = new Intent(
					"com.android.music.musicservicecommand");
			intent.putExtra("command", "pause");
			context.sendBroadcast(intent);
		}

		// false keeps pendingState, so a start requested before preparation survives the rebuild.
		release(false);

		this.player = new MediaPlayer();
		this.duration = -1;
		this.player.setOnBufferingUpdateListener(new BufferingUpdateListener(
				this));

		this.player.setDataSource(context, uri, this.headers);
		// 3 is AudioManager.STREAM_MUSIC.
		this.player.setAudioStreamType(3);
		this.player.setScreenOnWhilePlaying(true);

		if (this.preparedListener != null) {
			this.player.setOnPreparedListener(this.preparedListener);
		}

		if (this.completionListener != null) {
			this.player.setOnCompletionListener(this.completionListener);
		}

		// The caller must still start preparation on the returned player. A null return means no
		// URI was set.
		return this.player;

	}

	public final MediaPlayer getPlayer() {
		return player;
	}

}
