/*
 * Opens the recognition session only once recording has finished, then drives result waiting in
 * small steps. Each waitForResult call either processes queued audio and pauses 40 ms, or ends the
 * audio and moves the status to waitresult.
 */
package com.iflytek.msc.recognizer;

import android.content.Context;

import com.iflytek.msc.session.SessionStatus;
import com.iflytek.speech.SpeechError;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class RecordRecognizer extends RecognizerBase {
	public RecordRecognizer(ConcurrentLinkedQueue<byte[]> paramConcurrentLinkedQueue, Context paramContext) {
	    super(paramConcurrentLinkedQueue, paramContext);
	}

	@Override
	final void finishRecording() throws SpeechError, UnsupportedEncodingException {
	    this.recognizer.beginSession(this.context, this.params, getSpeechConfig(), this.grammarId, this.sessionFlag);
	    setStatus(SessionStatus.stoprecord);
	}

	@Override
	final void waitForResult() throws SpeechError, InterruptedException {
	    // retry shortly while audio is still being processed, otherwise signal the end of the audio
	    if (processAudio(false))
	        Thread.sleep(40L);
	    else {
	        // Reached only once processAudio(false) returns false, after which the native side is
	        // told no more audio follows.
	        this.recognizer.endAudio();
	        setStatus(SessionStatus.waitresult);
	    }
	}
}
