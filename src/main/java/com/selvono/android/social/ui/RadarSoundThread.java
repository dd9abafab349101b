/*
 * Plays the looping radar sound on its own thread. It creates the activity's MediaPlayer if needed
 * and loads it from an asset file.
 */
package com.selvono.android.social.ui;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

final class RadarSoundThread extends Thread {

	final RadarActivity activity;
	
	RadarSoundThread(RadarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			if (activity.mediaPlayer == null) {
				activity.mediaPlayer = new MediaPlayer();
			}

			AssetFileDescriptor fileDescriptor = activity.getAssets().openFd("sound/radar_hold.mp3");
			try {
				activity.mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
						fileDescriptor.getStartOffset(),
						fileDescriptor.getLength());
			} finally {
				// The descriptor is closed in finally, so it is released even when setDataSource
				// throws.
				fileDescriptor.close();
			}
			activity.mediaPlayer.prepare();
			activity.mediaPlayer.setLooping(true);
			activity.mediaPlayer.start();
		} catch (Exception e) {
			RadarActivity.class.getName();
			e.toString();

			// On any error the player is released and cleared, so a later run creates a fresh one.
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.release();
				activity.mediaPlayer = null;
			}
		}
	}
}
