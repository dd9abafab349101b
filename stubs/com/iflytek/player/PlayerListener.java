package com.iflytek.player;

import com.iflytek.speech.SpeechError;

/**
 * Stand-in for the speech SDK's audio player listener (the SDK can't be had): hears a playback
 * begin, pause, progress, complete or fail.
 */
public interface PlayerListener {
	void onPlayBegin();

	void onPaused();

	void onProgress(int loadPercent, int playPercent, int percent);

	void onCompleted();

	void onError(SpeechError error);
}
