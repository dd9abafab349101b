/*
 * Runs a session's initSession on its own thread and times it on the elapsed-realtime clock, so
 * the constructor that starts it returns at once; exceptions from init are printed here and never
 * reach the session.
 */
package com.iflytek.msc.session;

import android.os.SystemClock;

import com.iflytek.msc.log.SpeechLog;
import com.iflytek.speech.SpeechError;

import java.io.IOException;

final class InitThread extends Thread {

	final SpeechSession session;

	InitThread(SpeechSession speechSession) {
		this.session = speechSession;
	}

	public final void run() {
		long l1 = SystemClock.elapsedRealtime();
		try {
			this.session.initSession();
		} catch (SpeechError localSpeechError) {
			localSpeechError.printStackTrace();
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		// The time is measured even when init threw, because each catch block falls through to
		// this point.
		long l2 = SystemClock.elapsedRealtime() - l1;
		String str = this.session.getClass().toString();
		new StringBuilder(str).append(" init request time:").append(l2).toString();
		SpeechLog.debug();
	}
}
