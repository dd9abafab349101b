/*
 * Posted about once a second by CountdownThread3. It sets the code button's label to 60 minus
 * countdown; for example, countdown 45 shows 15.
 */
package com.selvono.android.social.ui;

final class SeeHouseRegisterCountdownTask implements Runnable {

    final SeeHouseRegisterActivity activity;

    SeeHouseRegisterCountdownTask(SeeHouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.codeButton.setText("重新发送(" + (60 - activity.countdown)
                                    + ")");

        // At 60 the button is enabled and its label is restored.
        if (activity.countdown == 60) {
            activity.codeButton.setEnabled(true);
            activity.codeButton.setText("获取验证码");

            activity.handler.removeCallbacks(activity.countdownTask);
        }

        // When codeSent is true, the task also calls copyCatpCode and sets countdown to 60. The
        // thread's next increment then makes it 61, which ends its loop.
        if (activity.codeSent) {
            activity.codeButton.setEnabled(true);
            activity.codeButton.setText("获取验证码");

            activity.handler.removeCallbacks(activity.countdownTask);

            activity.copyCatpCode();

            activity.countdown = 60;
        }
    }
}
