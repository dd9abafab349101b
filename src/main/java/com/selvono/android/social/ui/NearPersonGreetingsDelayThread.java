/*
 * Sleeps two seconds off the UI thread, then posts message 100 to the activity's handler. An
 * interrupt skips the message.
 */
package com.selvono.android.social.ui;

final class NearPersonGreetingsDelayThread extends Thread {
	final NearPersonGreetingsActivity activity;

	NearPersonGreetingsDelayThread(final NearPersonGreetingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(2000);
			activity.handler.sendEmptyMessage(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		super.run();
	}
}
