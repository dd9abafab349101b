/*
 * Counts down from MatchingCaptchaActivity.countdownSeconds to 0, once per second. Each value goes
 * to remainingSeconds and to countdownHandler as a "time" string. The task sleeps between steps,
 * so it must run off the UI thread.
 */
package com.selvono.android.social.ui;

import android.os.Bundle;
import android.os.Message;

/**
 * 倒计时
 */
final class CaptchaCountdownTask implements Runnable {
    @Override
    public void run() {
        int countdown = MatchingCaptchaActivity.countdownSeconds;
        // The range includes 0, so a start of 60 sends 61 messages. Once backPressed is set, later
        // iterations skip both the send and the sleep, so the loop ends at once.
        for (int i = countdown; i >= 0; i--) {
            if(!MatchingCaptchaActivity.backPressed){
                MatchingCaptchaActivity.remainingSeconds = i;
                Bundle bundle = new Bundle();
                bundle.putString("time",i+"");
                Message msg = new Message();
                msg.setData(bundle);
                MatchingCaptchaActivity.countdownHandler.sendMessage(msg);
                try {
                    java.lang.Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
