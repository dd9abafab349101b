/*
 * Waits two seconds off the calling thread, then posts message 100 to the activity's static
 * handler, which closes the wait dialog and navigates back. An interrupt skips the message.
 */
package com.selvono.android.social.ui;

final class DelayedFinishThread extends Thread {
    final NearBuyHousePersonInfoActivity activity;

    DelayedFinishThread(NearBuyHousePersonInfoActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            Thread.sleep(2000);
            NearBuyHousePersonInfoActivity.handler.sendEmptyMessage(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.run();
    }
}
