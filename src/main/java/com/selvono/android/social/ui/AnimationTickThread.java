package com.selvono.android.social.ui;

final class AnimationTickThread extends Thread {

	final ChatCommunicationActivity activity;

	AnimationTickThread(ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void run() {

		// This loop runs until the thread is interrupted. Ticks come about every 41 ms, and every 24th tick
		// advances effectIndex, so the index steps about every 984 ms.
		while (true) {
			try {
				ChatCommunicationActivity.effectStartTime++;
				sleep(41L);
			} catch (InterruptedException e) {

				return;
			}

			activity.effectHandler.sendEmptyMessage(ChatCommunicationActivity.effectIndex);

			if (ChatCommunicationActivity.effectStartTime % 24L == 0L)
				ChatCommunicationActivity.effectIndex++;

			super.run();
		}
	}
}
