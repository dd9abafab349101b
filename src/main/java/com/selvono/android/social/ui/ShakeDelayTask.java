/*
 * Runs two seconds after a shake. It starts the nearby search whose result goes to
 * ShakeSearchCallback, stops the vibrator and turns shake detection back on.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;

final class ShakeDelayTask implements Runnable {
    final ShakeSensorListener outerListener;

    ShakeDelayTask(ShakeSensorListener shakeSensorListener) {
        this.outerListener = shakeSensorListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ModelManager.getInstance().getCityStore().searchNearby(this.outerListener.activity, new ShakeSearchCallback(this), 2, 1000000);
        this.outerListener.activity.vibrator.cancel();
        this.outerListener.activity.shakeDetector.start();
    }
}
