/*
 * Supplies pages of recently browsed items near the provider's cached latitude and longitude. The
 * coordinates are read at each page request, so a page reflects whatever LocationPollThread last
 * stored in the cache.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class LocationHouseListTask extends PagedApiTask
{
	LocationHouseListTask(DataProvider provider, Activity activity, Callback callback)
	{
		super(activity, callback);
		owner = provider;
	}

	@Override
	public Object fetchPage(int currentPage, int pageSize)
	{
	    return owner.dataService.queryRecentlyBrowsed(owner.locationCache.getLatitude(), owner.locationCache.getLongitude(), currentPage, pageSize);
	}

	final DataProvider owner;
}
