/*
 * Callback that discards both outcomes, used when ShareSuccessRunnable requests points and needs
 * no reply handling.
 */
package com.selvono.android.social.model.provider;

import com.selvono.android.social.model.face.Callback;

final class ShareEmptyCallback implements Callback {
    final ShareSuccessRunnable owner;

    ShareEmptyCallback(ShareSuccessRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(String message) {
    }
}
