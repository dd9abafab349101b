/*
 * Callback for NearBuyHouseActivity that ignores both the success result and the failure message,
 * so the caller gets no feedback either way.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class NearBuyHouseNoopCallback implements Callback {
    final NearBuyHouseActivity activity;

    NearBuyHouseNoopCallback(NearBuyHouseActivity activity) {
        this.activity = activity;
    }

    public final void onSucceed(Object result) {
    }

    public final void onFail(String message) {
    }
}
