/*
 * Plays a video file on a square surface. The caller sets a path, and optionally looping, before
 * the surface is created. Creating the surface builds and prepares a MediaPlayer for that path.
 * Playback starts only after both the prepared callback and a non-zero video size have arrived, in
 * either order. Destroying the surface releases the player, and each new surface creation builds a
 * fresh one.
 */
package com.selvono.android.social.ui.plugin.video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public final class MediaSurfaceView extends SurfaceView implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener,
		MediaPlayer.OnPreparedListener,
		MediaPlayer.OnVideoSizeChangedListener,
		SurfaceHolder.Callback
{
	private int videoWidth;
    private int videoHeight;
	private MediaPlayer mediaPlayer;
	private SurfaceHolder holder;
	private String dataPath;
	private boolean looping;
	
	/**
	 * Together with prepared, this gates startPlayback; surfaceCreated resets both flags.
	 */
	private boolean videoSizeKnown = false;
	private boolean prepared = false;
	
	public MediaSurfaceView(Context context)
	{
		super(context);
		
		// Install a SurfaceHolder.Callback so we get notified when the
        // underlying surface is created and destroyed.
        holder = this.getHolder();
        holder.addCallback(this);
        // deprecated setting, but required on Android versions prior to 3.0
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	/**
	 * Sets the surface buffer to the video's pixel size before starting, so frames are produced at
	 * their native size.
	 */
	private void startPlayback() {
        holder.setFixedSize(videoWidth, videoHeight);
        mediaPlayer.start();
    }
	
	/**
	 * The path is read only in surfaceCreated, and so is the looping flag. Changing either later
	 * affects only the next surface creation.
	 */
	public void setVideoPath(String path)
	{
		dataPath = path;
	}
	
	public void enableLooping()
	{
		looping = true;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
		String str = "onBufferingUpdate percent:" + percent;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
		// A zero dimension leaves the size unknown, so playback keeps waiting for a later size
		// report.
		if (width == 0 || height == 0) {
            String str = "invalid video width(" + width + ") or height(" + height + ")";
            return;
        }
        videoSizeKnown = true;
        videoWidth = width;
        videoHeight = height;
        // Whichever of this method and onPrepared runs second is the one that starts playback.
        if (prepared && videoSizeKnown) {
            startPlayback();
        }
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		prepared = true;
        if (prepared && videoSizeKnown) {
            startPlayback();
        }
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // Create a new media player and set the listeners
        try
        {
        	Integer delayT = 5;

        	videoWidth = 0;
            videoHeight = 0;	
        	
        	prepared = false;
        	videoSizeKnown = false;
        	
            // With no path set, no player is created and surfaceDestroyed has nothing to release.
            if(dataPath != null)
            {
	            
	            mediaPlayer = new MediaPlayer();
	            mediaPlayer.setDataSource(dataPath);
	            mediaPlayer.setDisplay(holder);
	            mediaPlayer.setLooping(looping);
	            // prepare() blocks until the source is ready and throws if it fails. The catch
	            // logs the error, and surfaceDestroyed still releases the player already assigned.
	            mediaPlayer.prepare();
	            mediaPlayer.setOnBufferingUpdateListener(this);
	            mediaPlayer.setOnCompletionListener(this);
	            mediaPlayer.setOnPreparedListener(this);
	            mediaPlayer.setOnVideoSizeChangedListener(this);
	            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            
        }
        catch (Exception e)
        {
        	Log.e("MediaSurfaceView", "error: " + e.getMessage(), e);
        }

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		
		// 界面销毁时释放MediaPlayer并置空
		if (mediaPlayer != null) {
			mediaPlayer.pause();
            mediaPlayer.release();
            mediaPlayer = null;
        }
		
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the width spec's size for both sides, so the view is square whatever height is
        // offered.
        int measureSize = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measureSize, measureSize);
    }
}
