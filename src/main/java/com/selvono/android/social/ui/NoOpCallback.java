/*
 * Callback tied to a HouseDetail2Activity that ignores both success and failure, so a request made
 * with it leaves the screen unchanged either way.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.face.Callback;

final class NoOpCallback implements Callback {
    final HouseDetail2Activity houseActivity;

    NoOpCallback(HouseDetail2Activity houseActivity) {
        this.houseActivity = houseActivity;
    }

    @Override
    public final void onSucceed(Object data) {
    }

    @Override
    public final void onFail(String error) {
    }
}
