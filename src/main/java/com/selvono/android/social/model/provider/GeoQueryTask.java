/*
 * Holds a city id, a latitude/longitude pair and a radius, all fixed at construction, and hands
 * them to dataService.queryNearbyConsultant when executed, returning the result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class GeoQueryTask extends ActivityTask {
	final DataProvider owner;
	private final int cityId;
	private final double latitude;
	private final double longitude;
	private final int radius;

	GeoQueryTask(DataProvider ref, Activity a, Callback cb, int cid, double lat, double lng, int r) {
		super(a, cb);
		owner = ref;
		cityId = cid;
		latitude = lat;
		longitude = lng;
		radius = r;
	}

	@Override
	public final Object execute() {
		return owner.dataService.queryNearbyConsultant(cityId, latitude, longitude, radius);
	}
}
