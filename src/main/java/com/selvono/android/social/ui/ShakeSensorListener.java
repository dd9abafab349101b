/*
 * Reacts to a detected shake. It plays the shake animation and sound, stops detection and
 * schedules ShakeDelayTask, which searches and restarts detection two seconds later.
 */
package com.selvono.android.social.ui;

import android.os.Handler;

import com.selvono.android.social.ui.helper.ShakeListener;

final class ShakeSensorListener implements ShakeListener {
    final ShakeActivity activity;

    ShakeSensorListener(ShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override // com.selvono.android.social.ui.helper.ShakeListener
    public final void onShakeDetected() {
        this.activity.playShakeAnimation();
        // Stopping detection here keeps further shakes during the next two seconds from starting a
        // second search.
        this.activity.shakeDetector.stop();
        this.activity.soundPool.play((Integer) this.activity.soundIds.get(0), 1.0f, 1.0f, 0, 0, 1.2f);
        new Handler().postDelayed(new ShakeDelayTask(this), 2000L);
    }
}
