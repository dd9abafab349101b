/*
 * Updates the resend button each time the countdown thread posts it, showing 60 - secondsLeft as
 * the count; for example, secondsLeft 15 shows 45.
 */
package com.selvono.android.social.ui;

final class ResendCountdownRunnable implements Runnable {
    
    final SMSVerificationCaptchaActivity activity;
    
    ResendCountdownRunnable(SMSVerificationCaptchaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        activity.resendButton.setText("重新发送(" + 
                (60 - activity.secondsLeft) + ")");
        // At 60 the countdown is done: the button is enabled again with the re-request label, and
        // pending posts of countdownTask are removed.
        if (activity.secondsLeft == 60) {
            activity.resendButton.setEnabled(true);
            activity.resendButton.setText("重新获取");
            activity.handler.removeCallbacks(activity.countdownTask);
        } 
        
        // A submit in progress ends the countdown early the same way and resets it, and setting
        // secondsLeft to 60 ends CountdownThread2's loop after its next increment.
        if (activity.submitting) {
            activity.resendButton.setEnabled(true);
            activity.resendButton.setText("重新获取");
            activity.handler.removeCallbacks(activity.countdownTask);
            SMSVerificationCaptchaActivity.resetCountdown(activity);
            activity.secondsLeft = 60;
        }
    }
}
