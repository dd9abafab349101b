/*
 * Waits one second on its own thread, then sends an empty message with what 0 to the activity's
 * handler. An interrupted sleep skips the message and only prints the trace.
 */
package com.selvono.android.social.ui;

final class F2FCreateChatGroupDelayThread extends Thread {
    /**
     * activity
     */
    final F2FCreateChatGroupActivity activity;

    F2FCreateChatGroupDelayThread(F2FCreateChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            sleep(1000);
            activity.handler.sendEmptyMessage(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.run();
    }
}
