package com.iflytek.speech;

import android.content.Context;

/**
 * Stand-in for the speech SDK's obfuscated synthesizer "b" (the SDK can't be had): the
 * Synthesizer under the names the app calls it by.
 */
public class b extends Synthesizer {
	protected b(Context context, String params) {
		super(context, params);
	}

	public static b a(Context context, String params) {
		return new b(context, params);
	}

	/** Chooses the voice. */
	public void a(String voiceName) {
		setParams("voice_name=" + voiceName);
	}

	public void a(String text, String params, d listener) {
		synthesize(text, params, listener);
	}
}
