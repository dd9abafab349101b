/*
 * Fetches one page for the PagedApiTask base, pairing the owner's current city id with its
 * location. Both are read again at every page.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class NearbyPagedTask2 extends PagedApiTask {
	final DataProvider owner;

	NearbyPagedTask2(DataProvider ref, Activity a, Callback cb) {
		super(a, cb);
		owner = ref;
	}

	@Override
	public final Object fetchPage(int page, int pageSize) {
		LocationEntity location = owner.getLocation(false);
		// The city and the coordinates come from the owner at the moment each page is fetched;
		// nothing about them is stored in the task.
		return owner.dataService.queryNearbyHouses(owner.getCurrentCity().getId(), location.getLatitude(),
				location.getLongitude(), page, pageSize);
	}
}
