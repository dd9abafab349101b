/*
 * Callback with empty success and failure methods. CallPhoneClickListener passes it when it saves
 * a recent contact, so that result is ignored.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class NoOpCallback2 implements Callback {
    final CallPhoneClickListener listener;

    NoOpCallback2(CallPhoneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSucceed(Object data) {
    }

    @Override
    public final void onFail(String errorMessage) {
    }
}
