package com.selvono.android.social.model.face;

/**
 * stop and release are separate calls in this contract.
 */
public interface PlayerControl {
    boolean isRunning();

    void start();
    void stop();
    void release();
}
