/*
 * Background thread that drives the resend countdown: about once a second it posts countdownTask
 * to the activity's handler and then increments secondsLeft, leaving the loop once the count
 * passes 60.
 */
package com.selvono.android.social.ui;

final class CountdownThread2 extends Thread {
    
    final SMSVerificationCaptchaActivity activity;
    
    CountdownThread2(SMSVerificationCaptchaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        while (activity.secondsLeft <= 60) {
            try {
                activity.handler.post(activity.countdownTask);
                sleep(1000);
                activity.secondsLeft++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
