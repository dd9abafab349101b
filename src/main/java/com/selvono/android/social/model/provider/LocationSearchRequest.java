/*
 * Queries queryLoupanLocation with a latitude, a longitude and a radius, all fixed at
 * construction.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class LocationSearchRequest extends ActivityTask {
	private final double latitude;
	private final double longitude;
	/**
	 * The radius here is an int, unlike the double radius in FilteredRangeRequest and
	 * LargeParamRequest, so a caller with a fractional value must convert it first.
	 */
	private final int radius;
	final DataProvider owner;

	LocationSearchRequest(final DataProvider provider, final Activity activity, final Callback callback,
	        final double latitude, final double longitude, final int radius) {
		super(activity, callback);
		this.owner = provider;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
	}

	@Override
	public Object fetch() {
		return this.owner.dataService.queryLoupanLocation(this.latitude, this.longitude, this.radius);
	}
}
