/*
 * Runs the data service's queryLoupanTypeList for one house id and returns the result as is, with
 * no processing or checks.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class HouseInfoTask extends ActivityTask
{
	HouseInfoTask(DataProvider provider, Activity activity, Callback callback, int id)
	{
		super(activity, callback);
		owner = provider;
		houseId = id;
	}

	@Override
	public Object execute()
	{
	    return owner.dataService.queryLoupanTypeList(houseId);
	}

	private final int houseId;
	final DataProvider owner;
}
