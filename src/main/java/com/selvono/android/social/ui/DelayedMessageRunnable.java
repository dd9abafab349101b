/*
 * Runnable that posts empty message 1010 to chatHandler, so the work runs on that handler's
 * thread.
 */
package com.selvono.android.social.ui;

final class DelayedMessageRunnable implements Runnable {

	final ChatCommunicationActivity activity;

	DelayedMessageRunnable(ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void run() {

		activity.chatHandler
				.sendEmptyMessage(1010);
	}
}
