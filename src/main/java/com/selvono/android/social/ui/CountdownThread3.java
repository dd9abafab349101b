/*
 * Background loop that posts the activity's countdownTask to its handler about once a second and
 * then increments the shared countdown. It stops once countdown goes past 60.
 */
package com.selvono.android.social.ui;

final class CountdownThread3 extends Thread {

    final SeeHouseRegisterActivity activity;

    CountdownThread3(SeeHouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.countdown <= 60) {
            try {
                activity.handler.post(activity.countdownTask);

                Thread.sleep(1000);

                activity.countdown++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
