/*
 * Background ticker for the resend-code button. Once a second it posts resendUpdater to the
 * activity's handler and advances the shared countdown until it passes countdownSeconds.
 */
package com.selvono.android.social.ui;

final class CountdownThread extends Thread {
	final RegisterCertificationAccountActivity activity;

	private CountdownThread(RegisterCertificationAccountActivity registerCertificationAccountActivity) {
		activity = registerCertificationAccountActivity;
	}

	/**
	 * The byte argument is ignored; it only makes this package-visible constructor distinct from
	 * the private one.
	 */
	CountdownThread(RegisterCertificationAccountActivity registerCertificationAccountActivity, byte unused) {
		this(registerCertificationAccountActivity);
	}

	@Override
	public final void run() {
		// The test is <=, so the updater is also posted when countdown equals countdownSeconds.
		while (activity.countdown <= activity.countdownSeconds) {
			try {
				activity.handler.post(activity.resendUpdater);
				Thread.sleep(1000);
				activity.countdown++;
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
