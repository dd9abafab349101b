/*
 * Holds one speech task's parsed parameters, timeouts and a status that only moves forward toward
 * exited. startWorker sets the status to init and runs a SessionRunnable. That runnable calls
 * loadConfig, then process in a loop, and finally markExited. Subclasses override process to do
 * the work.
 */
package com.iflytek.msc.session;

import android.content.Context;
import android.os.SystemClock;

import com.iflytek.msc.log.SpeechLog;
import com.iflytek.param.ParamFormat;
import com.iflytek.param.ParamMap;
import com.iflytek.speech.SpeechError;

import java.io.UnsupportedEncodingException;

public class SpeechTask {

	public static enum SessionStatus {
		idle, init, exiting, exited
	}

	protected int initTimeout = 30000;
	protected boolean plrEnabled = true;
	protected Context context = null;
	private ParamMap params = new ParamMap();
	protected volatile boolean exitRequested = false;
	protected volatile SessionStatus status = SessionStatus.idle;
	protected long statusTime = 0L;
	protected int responseTimeout = 20000;
	protected SpeechError error = null;
	private Runnable worker = new SessionRunnable(this);

	public SpeechTask(Context context) {
		this.context = context;
		exitRequested = false;
	}

	/**
	 * Throws once more than paramInt ms have passed since the elapsedRealtime stamp paramLong. For
	 * example, with a start of 1000 and a limit of 500, a call at 1501 throws and a call at 1500
	 * does not.
	 */
	public static void checkTimeout(long paramLong, int paramInt) throws SpeechError {
		if (SystemClock.elapsedRealtime() - paramLong > paramInt) {
			throw new SpeechError(2, 30000);
		}
	}

	protected final synchronized void setStatus(SessionStatus paramStatus) {
		String str = "curStatus=" + this.status + ",setStatus=" + paramStatus;
		SpeechLog.debug();

		// 已是exited时不再变更；正在exiting时只允许设置为exited
		if ((this.status != SessionStatus.exited) && ((this.status != SessionStatus.exiting) || (paramStatus == SessionStatus.exited))) {
			String str1 = "setStatus success=" + paramStatus;
			SpeechLog.debug();
			this.status = paramStatus;
			this.statusTime = SystemClock.elapsedRealtime();
		}
	}

	protected final void setConfig(String paramString) {
		this.params.parse(paramString, ParamFormat.DEFAULT);
	}

	public void requestExit() {
		this.exitRequested = true;
		// The flag is set even when setStatus keeps an already exited status unchanged.
		markExiting();
	}

	protected void process() throws SpeechError, UnsupportedEncodingException, InterruptedException {
	}

	protected void markExited() {
		setStatus(SessionStatus.exited);
	}

	protected void loadConfig() {
		// A missing "timeout" keeps the current responseTimeout; "plr" falls back to false.
		this.responseTimeout = this.params.getInt("timeout", this.responseTimeout);
		this.plrEnabled = this.params.getBoolean("plr", false);
	}

	protected final synchronized void markExiting() {
		String str = getClass().toString();
		new StringBuilder(str).append(" exit called").toString();
		SpeechLog.debug();
		setStatus(SessionStatus.exiting);
	}

	protected final synchronized SessionStatus getStatus() {
		String str = "getStatus =" + this.status;
		SpeechLog.debug();
		return this.status;
	}

	public final ParamMap getParams() {
		return this.params;
	}

	protected final void startWorker() {
		setStatus(SessionStatus.init);
		// "crt" defaults to true; when it is false, run blocks the caller until the loop ends and
		// markExited has run.
		if (this.params.getBoolean("crt", true)) {
			new Thread(this.worker).start();
			return;
		}
		this.worker.run();
	}

}
