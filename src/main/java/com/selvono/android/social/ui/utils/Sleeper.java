package com.selvono.android.social.ui.utils;

/**
 * 延迟类（睡眠单位：ms）
 */
public class Sleeper {
    private final int PAUSE = 500; // ms
    private final int MINIPAUSE = 300; // ms

    public void sleep() {
        sleep(PAUSE);
    }

    public void sleepMini() {
        sleep(MINIPAUSE);
    }

    public void sleep(int pause) {
        try {
            // An interrupt ends the pause early. The thread's interrupt status is
            // restored so the caller can see it.
            Thread.sleep(pause);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
