package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.face.Callback;

/**
 * 当前城市回调.
 *
 */
final class CityCallback2 implements Callback {
    final CityLoadTask task;

    CityCallback2(CityLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onSucceed(Object object) {
        AddressEntity address = (AddressEntity) object;
        // On success, the located city is stored as the selected city. A failure does nothing.
        task.cityService.setSelectedCity(address.getCity());
    }

    @Override
    public final void onFail(String msg) {
    }
}
