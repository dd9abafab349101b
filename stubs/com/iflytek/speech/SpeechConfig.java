package com.iflytek.speech;

/**
 * Stand-in for the speech SDK's SpeechConfig (the SDK can't be had): the audio sample rates a
 * recognizer can take.
 */
public class SpeechConfig {
	public enum RATE {
		rate8k(8000), rate11k(11025), rate16k(16000), rate22k(22050);

		public final int hz;

		RATE(int hz) {
			this.hz = hz;
		}
	}
}
