/*
 * Callback that ignores both success and failure, for calls whose result the city screen does not
 * use.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class SwitchCityNoopCallback implements Callback {

    final SwitchCityActivity activity;

    SwitchCityNoopCallback(SwitchCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSucceed(Object object) {
    }

    @Override
    public final void onFail(String message) {
    }
}
