/*
 * Packages delivery of a SinaUserWrapper to a Callback's onSucceed as a Runnable, so it can be run
 * on whichever thread the creator chooses.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.entity.SinaUserWrapper;
import com.selvono.android.social.model.face.Callback;

final class SinaUserSuccessRunnable implements Runnable {
    final SinaBilateralListener listener;

    private final Callback callback;

    private final SinaUserWrapper user;

    SinaUserSuccessRunnable(SinaBilateralListener listener, Callback callback,
            SinaUserWrapper user) {
        this.listener = listener;
        this.callback = callback;
        this.user = user;
    }

    @Override
    public void run() {
        callback.onSucceed(this.user);
    }
}
