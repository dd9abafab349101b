/*
 * Runs on the activity's handler for each CountdownThread tick. It shows the seconds left on the
 * send-code button, and re-enables the button when time runs out or the countdown is stopped.
 */
package com.selvono.android.social.ui;

final class ResendCountdownUpdater implements Runnable {
	final RegisterCertificationAccountActivity activity;

	ResendCountdownUpdater(RegisterCertificationAccountActivity registerCertificationAccountActivity) {
		activity = registerCertificationAccountActivity;
	}

	@Override
	public final void run() {
		// For example, countdownSeconds 60 and countdown 15 put 45 in the label.
		activity.sendCodeButton.setText("重新发送(" + (activity.countdownSeconds - activity.countdown) + ")");
		if (activity.countdown == activity.countdownSeconds) {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setText("获取验证码");
			activity.handler.removeCallbacks(activity.resendUpdater);
		}

		if (activity.isCountdownStopped) {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setText("获取验证码");
			activity.handler.removeCallbacks(activity.resendUpdater);
			activity.stopCountdown();
			// Jumping countdown to countdownSeconds lets CountdownThread's loop end after at most
			// one more tick.
			activity.countdown = activity.countdownSeconds;
		}
	}
}
