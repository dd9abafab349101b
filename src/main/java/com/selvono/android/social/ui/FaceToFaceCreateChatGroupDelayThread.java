/*
 * Pauses a background thread for one second, then sends empty message 0 to
 * FaceToFaceCreateChatGroup's handler. If the sleep is interrupted, only the stack trace is
 * printed and no message is sent.
 */
package com.selvono.android.social.ui;

final class FaceToFaceCreateChatGroupDelayThread extends Thread {
    /**
     * activity
     */
    final FaceToFaceCreateChatGroup activity;

    FaceToFaceCreateChatGroupDelayThread(FaceToFaceCreateChatGroup activity) {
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
