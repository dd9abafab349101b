/*
 * Fetches house tag types from the data service and returns the result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class HouseTypeListTask extends ActivityTask
{
	HouseTypeListTask(DataProvider provider, Activity activity, Callback callback)
	{
		super(activity, callback);
		owner = provider;
		// Always 0, so this task never requests another page.
		pageNo = 0;
	}

	@Override
	public Object execute()
	{
	    return owner.dataService.queryHouseTagType(pageNo);
	}

	final DataProvider owner;
	private final int pageNo;
}
