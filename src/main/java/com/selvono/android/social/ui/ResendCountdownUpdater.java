package com.selvono.android.social.ui;

final class ResendCountdownUpdater implements Runnable {
	final RegisterCertificationAccountActivity activity;

	ResendCountdownUpdater(RegisterCertificationAccountActivity registerCertificationAccountActivity) {
		activity = registerCertificationAccountActivity;
	}

	@Override
	public final void run() {
		activity.resendButton.setText("重新发送(" + (activity.totalSeconds - activity.elapsedSeconds) + ")");
		if (activity.elapsedSeconds == activity.totalSeconds) {
			activity.resendButton.setEnabled(true);
			activity.resendButton.setText("获取验证码");
			activity.handler.removeCallbacks(activity.countdownRunnable);
		}

		if (activity.stopped) {
			activity.resendButton.setEnabled(true);
			activity.resendButton.setText("获取验证码");
			activity.handler.removeCallbacks(activity.countdownRunnable);
			activity.stopCountdown();
			activity.elapsedSeconds = activity.totalSeconds;
		}
	}
}
