/*
 * Callback given to the comment submission when the user typed share content; onFail and onSucceed
 * are empty, so neither outcome reaches the screen.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class ShareInterfaceSubmitCallback implements Callback {
    final ShareInterfaceSubmitListener owner;

    ShareInterfaceSubmitCallback(final ShareInterfaceSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(String message) {
    }

    @Override
    public void onSucceed(Object result) {

    }
}
