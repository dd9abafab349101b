/*
 * Switches audio routing when the proximity reading changes while a voice clip plays. A reading
 * equal to the sensor's maximum range turns the speaker off and uses the voice-call stream with
 * normal mode. Any other reading turns the speaker on and uses the music stream with in-call mode.
 */
package com.selvono.android.social.ui.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

final class ProximitySensorListener implements SensorEventListener {

	final VoicePlayClickListener owner;

	ProximitySensorListener(VoicePlayClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	final public void onSensorChanged(SensorEvent event) {

		// The lock is this listener instance, and VoicePlayClickListener registers a new one on
		// every clip it starts.
		synchronized (this) {
			if (event.values[0] == owner.adapter.proximitySensor.getMaximumRange()) {
				owner.adapter.audioManager.setSpeakerphoneOn(false);
				owner.adapter.activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
				owner.adapter.audioManager.setMode(AudioManager.MODE_NORMAL);
			} else {
				owner.adapter.audioManager.setSpeakerphoneOn(true);
				owner.adapter.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
				owner.adapter.audioManager.setMode(AudioManager.MODE_IN_CALL);
			}
		}

	}

	@Override
	final public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

}
