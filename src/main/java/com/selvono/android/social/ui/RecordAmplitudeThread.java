/*
 * While recordingFlag is set, reads the recorder's peak amplitude about every 100 ms. It turns the
 * reading into an effectHandler message from 10 to 16, one step for each 2000 units.
 */
package com.selvono.android.social.ui;

final class RecordAmplitudeThread extends Thread {

	final ChatCommunicationActivity activity;
	float amplitude = 0.0F;

	RecordAmplitudeThread(ChatCommunicationActivity chatcommunicationactivity) {
		activity = chatcommunicationactivity;
	}

	@Override
	public final void run() {
		while (activity.recordingFlag) {

			try {
				amplitude = activity.recorder.getMaxAmplitude();
				// For example, 5000 falls in (4000, 6000] and sends 12, and 0 sends 10. A reading
				// above 14000 sends no message for that sample.
				if (amplitude <= 2000F) {
					activity.effectHandler
							.sendEmptyMessage(10);
				} else if (amplitude > 2000F && amplitude <= 4000F) {
					activity.effectHandler
							.sendEmptyMessage(11);
				} else if (amplitude > 4000F && amplitude <= 6000F) {
					activity.effectHandler
							.sendEmptyMessage(12);
				} else if (amplitude > 6000F && amplitude <= 8000F) {
					activity.effectHandler
							.sendEmptyMessage(13);
				} else if (amplitude > 8000F && amplitude <= 10000F) {
					activity.effectHandler
							.sendEmptyMessage(14);
				} else if (amplitude > 10000F && amplitude <= 12000F) {
					activity.effectHandler
							.sendEmptyMessage(15);
				} else if (amplitude > 12000F && amplitude <= 14000F) {
					activity.effectHandler
							.sendEmptyMessage(16);
				}

				sleep(100L);
			} catch (InterruptedException e) {

				// An interrupt is only printed, and the loop goes on while recordingFlag stays
				// set.
				e.printStackTrace();
			}
			super.run();
		}
	}
}
