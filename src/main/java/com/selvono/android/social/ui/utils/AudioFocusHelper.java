package com.selvono.android.social.ui.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

	private Context mContext;
	AudioManager manager;

	public AudioFocusHelper(Context context) {
		super();
		this.mContext = context;
		manager = (AudioManager) mContext
                .getSystemService(Context.AUDIO_SERVICE);
	}

	public boolean isGranted() {
		// requestAudioFocus returns AUDIOFOCUS_REQUEST_GRANTED, which is 1, on success; this
		// listener then receives later focus changes.
		return (1 == manager.requestAudioFocus(this,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN));
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		LogI.d("AudioFocus", "focusChange="+focusChange);
	}

}
