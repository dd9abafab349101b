/*
 * Resolves the current address: fetch reads the owner's location without forcing a refresh, and a
 * LocationResolver built on the owner's context turns it into an AddressEntity.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class CurrentAddressRequest extends ActivityTask {
	final DataProvider owner;

	CurrentAddressRequest(final DataProvider provider, final Activity activity, final Callback callback) {
		super(activity, callback);
		this.owner = provider;
	}

	@Override
	public Object fetch() {
		final LocationEntity locationEntity = this.owner.getLocation(false);
		final LocationResolver resolver = new LocationResolver(this.owner.context);
		final AddressEntity addressEntity = resolver.getAddress(locationEntity);
		// The coordinates are copied from the location, so the returned address carries the
		// position it was resolved from.
		addressEntity.setLatitude(locationEntity.getLatitude());
		addressEntity.setLongitude(locationEntity.getLongitude());
		return addressEntity;
	}
}
