/*
 * Waits one second on its own thread, then sends empty message 0 to animHandler. An interrupt
 * during the wait skips the message.
 */
package com.selvono.android.social.ui;

final class DelayedHandlerThread extends Thread {

	final ChatCommunicationActivity activity;

	DelayedHandlerThread(ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void run() {
		try {
			sleep(1000L);
			activity.animHandler.sendEmptyMessage(0);
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
		super.run();
	}
}
