/*
 * Sends a bounding box, given at construction as south, west, north and east, together with a city
 * id, a page number and a fixed radius, to dataService.queryRadarHouses and returns its result.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class RadiusQueryTask extends ActivityTask {
	final DataProvider owner;
	private final int cityId;
	private final int radius;
	private final double southLatitude;
	private final double westLongitude;
	private final double northLatitude;
	private final double eastLongitude;
	private final int pageNo;

	RadiusQueryTask(DataProvider ref, Activity a, Callback cb, int cid, double s, double w, double n, double e, int pn) {
		super(a, cb);
		owner = ref;
		cityId = cid;
		// The constructor has no parameter for radius, so every request sends 1000.
		radius = 1000;
		southLatitude = s;
		westLongitude = w;
		northLatitude = n;
		eastLongitude = e;
		pageNo = pn;
	}

	@Override
	public final Object execute() {
		// The box edges are passed in the same south, west, north, east order as the constructor
		// takes them.
		return owner.dataService.queryRadarHouses(cityId, radius, southLatitude, westLongitude, northLatitude,
				eastLongitude, pageNo);
	}
}
