/*
 * Square TextureView that plays one video through VideoPlayerHelper and serves as a
 * MediaPlayerControl. Call setVideoPath, setLooping and the listener setters before the surface
 * texture becomes available. Only then is the player built and prepareAsync started, with the
 * stored listeners copied onto it. A seek requested before playback is stored and applied in the
 * prepared callback. A size change restarts playback unless the user paused, and destroying the
 * surface releases the player and both surfaces.
 */
package com.selvono.android.social.ui.plugin.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.MediaController;

import java.io.IOException;

@SuppressLint("NewApi")
public class VideoTextureView extends TextureView implements
		TextureView.SurfaceTextureListener, PlayerControl {

	private int width;
	private int height;
	private boolean startPending = false;
	/**
	 * Copied to the player only when the surface appears, so a later setLooping call does not
	 * affect a player already built.
	 */
	private boolean looping;

	private MediaPlayer.OnPreparedListener preparedListener;
	private MediaPlayer.OnCompletionListener completionListener;
	private MediaPlayer.OnErrorListener errorListener;

	private Context context;
	private SurfaceTexture surfaceTexture;

	/**
	 * Position in ms to seek to once the player is prepared; 0 means no pending seek.
	 */
	private int seekPosition;
	/**
	 * Set by pause and cleared by start or setVideoPath. While it is set, size changes do not
	 * restart playback.
	 */
	private boolean userPaused;
	private Surface videoSurface;

	private VideoPlayerHelper playerHelper;
	private MediaController controller;

	public VideoTextureView(Context context) {
		super(context);
		setScaleX(1.00001f);
		this.context = getContext();
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setSurfaceTextureListener(this);

		height = 0;
		width = 0;

		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		playerHelper = new VideoPlayerHelper(this.context);
	}
	
	/**
	 * The height always equals the measured width, whatever the video's aspect ratio. Example: a
	 * 720-pixel-wide slot gives a 720x720 view.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {		
		int size = MeasureSpec.getSize(widthMeasureSpec);		
		setMeasuredDimension(size, size);
	}

	public final void setVideoPath(String path) {
		Uri uri = Uri.parse(path);
		playerHelper.setUri(uri);
		// A new path drops any stored seek and user pause, so the next surface starts fresh.
		seekPosition = 0;
		userPaused = false;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		try {
			// prepare returns null when no URI was set. Then no surface is attached either.
			MediaPlayer player = this.playerHelper.prepare();
			if (player != null) {
				final MediaPlayer.OnPreparedListener listener = this.preparedListener;
				// Wraps the caller's listener so a pending seek runs before it. The listener is
				// captured at this moment, so one set later is not used for this player.
				player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mp) {
						if (seekPosition != 0) {
							mp.seekTo(seekPosition);
							seekPosition = 0;
						}
						if (listener != null) {
							listener.onPrepared(mp);
						}
					}
				});
				player.setOnCompletionListener(this.completionListener);
				player.setOnErrorListener(this.errorListener);
				player.setLooping(this.looping);
				// State becomes 1 right after the asynchronous prepare is started. When
				// preparation ends, PreparedListener starts playback through this view.
				player.prepareAsync();
				this.playerHelper.setStatePreparing();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (this.playerHelper.getPlayer() != null) {
			// The Surface is kept so it can be released together with the texture.
			Surface s = new Surface(surface);
			videoSurface = s;
			this.playerHelper.getPlayer().setSurface(s);
		}

	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {

		// Width and height start at 0, so the first reported size always differs and calls
		// start() unless the user paused or the player is not in playback state.
		if (this.height != height || this.width != width) {
			startPending = !userPaused && playerHelper.isInPlaybackState();
			this.width = width;
			this.height = height;

			if (startPending) {
				start();
			}
		}

	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

		surfaceTexture = surface;

		// true also clears pendingState, so a later surface does not resume an old request.
		playerHelper.release(true);

		if (videoSurface != null) {
			videoSurface.release();
			videoSurface = null;
		}

		if (surfaceTexture != null) {
			surfaceTexture.release();
			surfaceTexture = null;
		}

		// Returning false tells TextureView that this listener releases the SurfaceTexture itself,
		// which was done just above.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

		// do nothing

	}

	@Override
	public void start() {
		// Clearing userPaused lets later size changes restart playback.
		userPaused = false;
		playerHelper.start();
	}

	@Override
	public void pause() {
		// Setting userPaused stops size changes from restarting playback.
		userPaused = true;
		playerHelper.pause();
	}

	@Override
	public int getDuration() {
		return playerHelper.getDuration();
	}

	@Override
	public int getCurrentPosition() {

		return playerHelper.getCurrentPosition();

	}

	@Override
	public void seekTo(int i) {
		// Outside playback state, the position is stored and applied by the prepared wrapper. A
		// direct seek clears any stored value.
		if (playerHelper.isInPlaybackState()) {
			playerHelper.seekTo(i);
			seekPosition = 0;
		} else {
			seekPosition = i;
		}

	}

	@Override
	public boolean isPlaying() {

		return playerHelper.isPlaying();

	}

	@Override
	public int getBufferPercentage() {
		// Buffer percentage and audio session id are fixed at 0.
		return 0;
	}

	@Override
	public boolean canPause() {

		return true;

	}

	@Override
	public boolean canSeekBackward() {
		// With both seek flags false, MediaController disables its rewind and fast-forward
		// buttons.
		return false;
	}

	@Override
	public boolean canSeekForward() {
		return false;
	}

	@Override
	public int getAudioSessionId() {
		return 0;
	}

	public final void setLooping() {
		this.looping = true;
	}

	public final void setOnCompletionListener(
			MediaPlayer.OnCompletionListener completionListener) {

		this.completionListener = completionListener;
	}

	public final void setOnErrorListener(
			MediaPlayer.OnErrorListener errorListener) {
		this.errorListener = errorListener;

	}

	public final void setOnPreparedListener(
			MediaPlayer.OnPreparedListener preparedListener) {
		this.preparedListener = preparedListener;
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(VideoTextureView.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(VideoTextureView.class.getName());
	}

	/**
	 * Callers check that the controller is non-null before calling this.
	 */
	private void toggleController() {
		if (this.controller.isShowing()) {
			this.controller.hide();
		} else {
			this.controller.show();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Taps toggle the controller only once the player is in playback state. The event still
		// goes on to TextureView.
		if (this.playerHelper.isInPlaybackState() && this.controller != null) {
			toggleController();
		}

		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {

		if (this.playerHelper.isInPlaybackState() && this.controller != null) {
			toggleController();
		}

		// Trackball events are never reported as consumed.
		return false;
	}
}
