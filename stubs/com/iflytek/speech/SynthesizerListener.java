package com.iflytek.speech;

/**
 * Stand-in for the speech SDK's SynthesizerListener (the SDK can't be had): hears a synthesis
 * buffer, start playing, pause, resume, progress and end (error null on success).
 */
public interface SynthesizerListener {
	void onBufferPercent(int percent, int beginPos, int endPos);

	void onPlayBegin();

	void onPlayPaused();

	void onPlayResumed();

	void onPlayPercent(int percent, int beginPos, int endPos);

	void onEnd(SpeechError error);
}
