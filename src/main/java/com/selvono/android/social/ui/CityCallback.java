/*
 * Receives the default address and, with it and the current city, requests the city list, whose
 * reply AddressCallback uses to compare the two cities. A failed address lookup ends the chain
 * silently.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.City;
import com.selvono.android.social.model.face.Callback;

final class CityCallback implements Callback {

    private final City city;

    final AppUpdateChecker updater;

    CityCallback(AppUpdateChecker updater, City city) {
        this.updater = updater;
        this.city = city;
    }

    public final void onSucceed(Object data) {
		AddressEntity address = (AddressEntity) data;
        // The address is passed on rather than used here; AddressCallback reads its city.
        ModelManager.getInstance().getMessageStore().getCityList(updater.activity,
   		 		new AddressCallback(this,city,address));
    }

    public final void onFail(String message) {

    }

}
