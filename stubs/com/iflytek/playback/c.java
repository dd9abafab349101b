package com.iflytek.playback;

import com.iflytek.speech.SpeechError;
import com.iflytek.speech.a;

import java.util.ArrayList;

/**
 * Stand-in for the speech SDK's obfuscated recognizer panel listener "c" (the SDK can't be had):
 * hears the recognized texts and then the end (error null on success).
 */
public interface c {
	void onResults(ArrayList<a> results, boolean isLast);

	void onEnd(SpeechError error);
}
