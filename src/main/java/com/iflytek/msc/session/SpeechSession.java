/*
 * Base for a speech session that parses a parameter string into a ParamMap. When given a Context,
 * it keeps the application context and starts an InitThread, which calls the subclass's
 * initSession in the background. The stopped state and stop requests are delegated to the current
 * SpeechTask, if one is set.
 */
package com.iflytek.msc.session;

import android.content.Context;

import com.iflytek.msc.log.SpeechLog;
import com.iflytek.param.ParamFormat;
import com.iflytek.param.ParamMap;
import com.iflytek.speech.SpeechError;

import java.io.UnsupportedEncodingException;

public class SpeechSession {

	protected ParamMap params = new ParamMap();
	public Context appContext = null;
	protected Object lock = new Object();
	public volatile SpeechTask task = null;
	
	protected SpeechSession(Context paramContext, String paramString) {
		synchronized (this.lock) {
			this.params.parse(paramString, ParamFormat.DEFAULT);
			// With a null Context no init thread is started, so initSession never runs.
			if (paramContext != null) {
				this.appContext = paramContext.getApplicationContext();
				startInitThread();
			} else {
				this.appContext = null;
			}
		}
	}

	private synchronized void startInitThread() {
		InitThread localInitThread = new InitThread(this);
		localInitThread.start();
	}

	protected void initSession() throws SpeechError, UnsupportedEncodingException
	{
	}

	public final boolean isStopped() {
		// A missing task counts as stopped, as do idle and exited; init and exiting do not.
		return task == null || task.getStatus() == SpeechTask.SessionStatus.idle || task.getStatus() == SpeechTask.SessionStatus.exited;
	}

	public final ParamMap getParams() {
		
		return this.params;
	}

	
	protected void finalize() throws Throwable {
		String str = getClass().toString();
		new StringBuilder(str).append(" finalize called").toString();
		SpeechLog.debug();
		super.finalize();
	}

	public final void stop() {
		if (task != null) {
			task.requestExit();
		}
	}

}
