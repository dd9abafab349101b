package com.iflytek.msc.log;

/**
 * Stand-in for the speech SDK's SpeechLog (the SDK can't be had). The callers build their
 * messages and then call these without them, so there is nothing to write; each call is a no-op.
 */
public final class SpeechLog {
	private SpeechLog() {
	}

	public static void log() {
	}

	public static void debug() {
	}

	public static void error() {
	}
}
