package com.selvono.android.social.ui;

/**
 * Counts seconds while playingFlag is set. At 60 seconds it sends message 0 to tipHandler, which
 * sends the minute's recording, and restarts the count at 0.
 */
final class RecordTimerThread extends Thread {

	final ChatCommunicationActivity activity;

	RecordTimerThread(ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void run() {
		// The flag is checked once per second, so the loop can end up to a second after the flag
		// clears.
		while (activity.playingFlag) {

			try {
				sleep(1000L);
				activity.atMentionPos++;
				if (activity.atMentionPos == 60) {
					activity.tipHandler.sendEmptyMessage(0);
					activity.atMentionPos = 0;
				}
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
		}
		super.run();
	}
}
