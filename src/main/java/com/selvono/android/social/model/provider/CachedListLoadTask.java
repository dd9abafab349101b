/*
 * Loads the city list once and keeps it on the provider: the first run queries the data service,
 * sorts the cities by pinyin and stores them in owner.cityWrapper.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class CachedListLoadTask extends ActivityTask
{
	CachedListLoadTask(DataProvider provider, Activity activity, Callback callback)
	{
		super(activity, callback);
		owner = provider;
	}

	@Override
	public Object execute()
	{
	    // Once the cache is set, later runs skip the query and return the same object.
	    if (owner.cityWrapper == null)
	    {
	    	owner.cityWrapper = owner.dataService.queryCity();
            DataProvider.sortCitiesByPinyin(owner.cityWrapper);
        }
	    
	    return owner.cityWrapper;
	}

	final DataProvider owner;
}
