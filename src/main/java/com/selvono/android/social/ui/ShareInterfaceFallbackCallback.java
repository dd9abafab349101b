/*
 * Callback given to the comment submission when the share content is empty; onFail and onSucceed
 * have empty bodies, so the result is dropped.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class ShareInterfaceFallbackCallback implements Callback {
    final ShareInterfaceSubmitListener owner;

    ShareInterfaceFallbackCallback(final ShareInterfaceSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSucceed(Object result) {

    }
}
