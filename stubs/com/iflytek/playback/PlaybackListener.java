package com.iflytek.playback;

import com.iflytek.speech.SpeechError;

/**
 * Stand-in for the speech SDK's panel listener (the SDK can't be had): hears that a panel's
 * recognition or playback ended (error null on success).
 */
public interface PlaybackListener {
	void onEnd(SpeechError error);
}
