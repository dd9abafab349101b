package com.iflytek.param;

import com.iflytek.speech.SpeechConfig.RATE;

/**
 * Stand-in for the speech SDK's session configuration (the SDK can't be had): the parameters a
 * speech client was created with and the sample rate of its audio.
 */
public class SpeechConfig {
	private final ParamMap params = new ParamMap();
	private RATE rate = RATE.rate16k;

	public ParamMap getParams() {
		return params;
	}

	public RATE getRate() {
		return rate;
	}

	public void setRate(RATE rate) {
		this.rate = rate;
	}
}
