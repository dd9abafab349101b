/*
 * Receives the see-house result: on success it casts the data to SeeHouseWrapper and calls size()
 * on the response only when the response is not null. Failures are ignored.
 */
package com.selvono.android.social.ui.fragment;

import com.selvono.android.social.model.entity.SeeHouseWrapper;
import com.selvono.android.social.model.face.Callback;

final class SeeHouseCountCallback implements Callback {

    SeeHouseCountCallback(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSucceed(Object data) {
        SeeHouseWrapper list = (SeeHouseWrapper) data;
        if (list.getResponse() != null)
            list.getResponse().size();
    }

    @Override
    public final void onFail(String message) {
    }

    final HomeTabFragment fragment;
}
