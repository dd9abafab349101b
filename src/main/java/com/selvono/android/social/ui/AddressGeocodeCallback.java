/*
 * Receives a geocoding result, casts it to AddressEntity and recenters MapAddressActivity's map on
 * it; note that moveToPosition takes longitude before latitude. A failure is ignored, so the map
 * stays where it was.
 */
package com.selvono.android.social.ui;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.face.Callback;

final class AddressGeocodeCallback implements Callback {
	
	final MapAddressActivity activity;
	
	AddressGeocodeCallback(MapAddressActivity addressActivity){
		activity = addressActivity;
	}
	@Override
	public final void onSucceed(Object result) {
		AddressEntity address = (AddressEntity)result;
		 double longitude = address.getLongitude();
         double latitude = address.getLatitude();
         activity.moveToPosition(longitude, latitude);
	}

	@Override
	public final void onFail(String message){
		
	}
}
