/*
 * Callback for the splash draft sync that ignores success and failure, so the sync result never
 * changes startup.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class SplashSyncCallback implements Callback {

    final SplashMessageHandler owner;

    SplashSyncCallback(SplashMessageHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSucceed(Object object) {
    }

    @Override
    public final void onFail(String message) {

    }
}
