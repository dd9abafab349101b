package com.iflytek.playback;

import android.content.Context;

/**
 * Stand-in for the speech SDK's obfuscated synthesizer panel "d" (the SDK can't be had): the
 * SDK's SpeechPanel under the names the app calls it by. The synthesizer stand-in has a single
 * voice, so the chosen voice name is kept and changes nothing.
 */
public class d extends SpeechPanel {
	private String voiceName;

	public d(Context context, String params) {
		super(context, params);
	}

	public void a(e listener) {
		setListener(listener);
	}

	public void a(String text) {
		setContent(text);
	}

	public void b(String voiceName) {
		this.voiceName = voiceName;
	}
}
