package com.iflytek.msc.recognizer;

import android.content.Context;

import com.iflytek.msc.session.SessionStatus;
import com.iflytek.param.SpeechConfig;
import com.iflytek.speech.SpeechError;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the speech SDK's recognizer session base (the SDK can't be had): runs one
 * recognition over the recorded audio in the queue with a Recognizer. recognize() starts the
 * engine, lets the subclass finish the recording and write the audio (finishRecording, then
 * waitForResult until the status is waitresult), then fetches the results until they are over.
 */
public abstract class RecognizerBase {
	private static final int RESULT_POLL_MS = 40;

	protected final ConcurrentLinkedQueue<byte[]> audioQueue;
	protected final Context context;
	protected final Recognizer recognizer = new Recognizer();
	protected String params = "";
	protected String grammarId = null;
	protected boolean sessionFlag = true;
	private final SpeechConfig config = new SpeechConfig();
	private volatile SessionStatus status = SessionStatus.recording;
	private volatile boolean recording = true;

	protected RecognizerBase(ConcurrentLinkedQueue<byte[]> audioQueue, Context context) {
		this.audioQueue = audioQueue;
		this.context = context;
	}

	public final SpeechConfig getSpeechConfig() {
		return config;
	}

	/** Sets the parameters and grammar of the session to come. */
	public final void setSession(String params, String grammarId) {
		this.params = params;
		this.grammarId = grammarId;
	}

	protected final void setStatus(SessionStatus status) {
		this.status = status;
	}

	public final SessionStatus getStatus() {
		return status;
	}

	/** Tells that no more audio will come into the queue. */
	public final void stopRecording() {
		recording = false;
	}

	/**
	 * Writes the next queued audio chunk. True when a chunk was written, or when the queue is empty
	 * but waitForMore is given and recording still goes on.
	 */
	final boolean processAudio(boolean waitForMore) throws SpeechError {
		byte[] chunk = audioQueue.poll();
		if (chunk != null) {
			recognizer.writeAudio(chunk, chunk.length);
			return true;
		}
		return waitForMore && recording;
	}

	abstract void finishRecording() throws SpeechError, UnsupportedEncodingException;

	abstract void waitForResult() throws SpeechError, InterruptedException;

	/** Runs the whole recognition and returns the text heard ("" for none). */
	public final String recognize() throws SpeechError, UnsupportedEncodingException, InterruptedException {
		Recognizer.initEngine(context, config);
		try {
			finishRecording();
			while (status != SessionStatus.waitresult)
				waitForResult();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			while (true) {
				ResultStatus rs = recognizer.fetchResult();
				byte[] bytes = recognizer.getResultBytes();
				if (bytes != null)
					text.write(bytes, 0, bytes.length);
				if (rs == ResultStatus.resultOver)
					break;
				if (rs == ResultStatus.noResult)
					Thread.sleep(RESULT_POLL_MS);
			}
			return new String(text.toByteArray(), "gb2312");
		} finally {
			recognizer.endSession("end");
			setStatus(SessionStatus.end);
		}
	}
}
