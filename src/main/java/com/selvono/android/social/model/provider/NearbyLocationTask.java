/*
 * Fetches one page of results for the PagedApiTask base, using the owner's location read again at
 * every page.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class NearbyLocationTask extends PagedApiTask {
	final DataProvider owner;

	NearbyLocationTask(DataProvider ref, Activity a, Callback cb) {
		super(a, cb);
		owner = ref;
	}

	@Override
	public final Object fetchPage(int page, int pageSize) {
		// The location is fetched on each call rather than stored, so later pages follow any
		// change in the owner's location.
		LocationEntity location = owner.getLocation(false);
		return owner.dataService.queryHouseEx(location.getLatitude(), location.getLongitude(),
				page, pageSize);
	}
}
