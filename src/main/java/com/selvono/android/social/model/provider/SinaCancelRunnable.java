/*
 * Reports a cancelled Sina operation to the Callback as a failure carrying a fixed message, so
 * callers handle a cancel through onFail.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.face.Callback;

final class SinaCancelRunnable implements Runnable {
    final SinaBilateralListener listener;

    private final Callback callback;

    SinaCancelRunnable(SinaBilateralListener listener, Callback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onFail("取消成功");
    }
}
