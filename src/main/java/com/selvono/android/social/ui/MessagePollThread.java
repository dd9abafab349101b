package com.selvono.android.social.ui;

/**
 * 消息轮询器
 */
public final class MessagePollThread extends Thread {

    final FriendsMessageActivity activity;

    public MessagePollThread(FriendsMessageActivity a) {
        this.activity = a;
    }

    /**
     * Ticks once a second and posts message 0 on every 30th tick, so about every 30 seconds. The
     * loop runs until the activity is destroyed or the thread is interrupted.
     */
    public void run() {

        int time = 0;
        while (!activity.isDestroyed()) {
            try {
                Thread.sleep(1000);
                time++;
                if (time % 30 == 0) {
                    activity.handler.sendEmptyMessage(0);
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
