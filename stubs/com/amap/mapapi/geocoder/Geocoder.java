package com.amap.mapapi.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.mapapi.core.AMapException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's Geocoder (the SDK and its geocoding service can't be had, and the
 * callers name no URL for it): with no service to ask, a reverse lookup finds no address and
 * returns an empty list, and the callers take their "no address" path.
 */
public class Geocoder {
	private final Context context;

	public Geocoder(Context context) {
		this.context = context;
	}

	public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws AMapException {
		if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180)
			throw new AMapException("coordinates out of range");
		return new ArrayList<Address>();
	}
}
