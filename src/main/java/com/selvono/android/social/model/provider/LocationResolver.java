/*
 * Resolves the device location through LocationLoader, falling back to LocationService when either
 * coordinate is exactly zero. Turns a location into an address with LocationService, or with
 * GoogleGeocoder when that yields nothing.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.LocationEntity;

public final class LocationResolver
{
	Context context;

	public LocationResolver(Context context)
	{
		this.context = context;
	}

	public final LocationEntity getLocation()
	{
		LocationEntity entity;
		try
		{
			entity = (LocationEntity) new LocationLoader(this, this.context).execute();
			// A zero latitude or longitude is treated as no fix. Any exception gives an empty
			// LocationEntity rather than null.
			if ((entity.getLatitude() == 0.0D) || (entity.getLongitude() == 0.0D)){
				LocationService service=new LocationService(context);
				entity=service.getCurrentLocation();
			}
		}
		catch (Exception e)
		{
			entity = new LocationEntity();
		}

		return entity;
	}

	public final AddressEntity getAddress(LocationEntity location)
	{
		AddressEntity entity = new LocationService(context).reverseGeocode(location);
		// The Google geocoder is asked only when the first lookup returns null.
		if (entity == null){
			entity = new GoogleGeocoder(this.context).reverseGeocode(location);
		}
		return entity;
	}
}
