/*
 * Supplies pages of house discounts for the current city around the provider's location; the
 * location is read through getLocation(false) at every page request.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;

final class NearbyHouseListTask extends PagedApiTask
{
	NearbyHouseListTask(DataProvider provider, Activity activity, Callback callback)
	{
		super(activity, callback);
		owner = provider;
	}

	@Override
	public Object fetchPage(int currentPage, int pageSize)
	{
	    LocationEntity loc = owner.getLocation(false);
	    // Requires a current city and a location; the data service result is returned as is.
	    return owner.dataService.queryHouseDiscount(owner.getCurrentCity().getId(), loc.getLatitude(), loc.getLongitude(), currentPage, pageSize);
	}

	final DataProvider owner;
}
