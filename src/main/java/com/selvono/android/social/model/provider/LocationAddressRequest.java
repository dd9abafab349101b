/*
 * Resolves an address from the owner's location, with the caller choosing forceRefresh. It returns
 * the AddressEntity from a LocationResolver on the owner's context, with the location's latitude
 * and longitude copied onto it.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class LocationAddressRequest extends ActivityTask {
	private final boolean forceRefresh;
	final DataProvider owner;

	LocationAddressRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final boolean forceRefresh) {
		super(activity, callback);
		this.owner = provider;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public Object fetch() {
		// With forceRefresh false this does the same as CurrentAddressRequest, which always passes
		// false.
		final LocationEntity locationEntity = this.owner.getLocation(this.forceRefresh);
		final LocationResolver resolver = new LocationResolver(this.owner.context);
		final AddressEntity addressEntity = resolver.getAddress(locationEntity);
		addressEntity.setLatitude(locationEntity.getLatitude());
		addressEntity.setLongitude(locationEntity.getLongitude());
		return addressEntity;
	}
}
