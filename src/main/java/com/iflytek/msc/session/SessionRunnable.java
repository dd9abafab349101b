/*
 * Drives a SpeechTask's work loop: it loads the config, then calls process repeatedly until the
 * task is exiting or an exit is requested. Failures are stored in the task's error field rather
 * than thrown. The finally block marks the task exited every time, including after the early
 * returns in the catch blocks.
 */
package com.iflytek.msc.session;

import com.iflytek.msc.log.SpeechLog;
import com.iflytek.speech.SpeechError;

import java.io.IOException;

final class SessionRunnable implements Runnable {
	final SpeechTask task;

	SessionRunnable(SpeechTask paramSpeechTask) {
		this.task = paramSpeechTask;
	}

	public final void run() {
		try {
			this.task.loadConfig();
			// Both fields are volatile, so a requestExit from another thread is seen on the next
			// pass of the loop.
			while (this.task.status != SpeechTask.SessionStatus.exiting && !this.task.exitRequested) {
				this.task.process();
			}
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			this.task.error = new SpeechError(14, 30000);
			return;
		} catch (SpeechError localSpeechError) {
			localSpeechError.printStackTrace();
			this.task.error = localSpeechError;
			return;
		} catch (InterruptedException localInterruptedException) {
			localInterruptedException.printStackTrace();
			this.task.error = new SpeechError(localInterruptedException);
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
			this.task.error = new SpeechError(localException);
			return;
		} finally {
			if (this.task.error != null) {
				String str = this.task.getClass().toString();
				new StringBuilder(str).append(" occur Error = ").append(this.task.error.toString()).toString();
				SpeechLog.error();
			}
			this.task.markExited();
		}
	}
}
