/*
 * Submits a HouseDetail to the data service and returns the service's reply as the task result;
 * the detail object is passed as given, without any checks.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.face.Callback;

final class HouseSaveTask extends ActivityTask
{

	HouseSaveTask(DataProvider provider, Activity activity, Callback callback, HouseDetail detail)
	{
		super(activity, callback);
		owner = provider;
		this.detail = detail;
	}

	@Override
	public Object execute()
	{
	    return owner.dataService.submitHouseDetail(detail);
	}

	private final HouseDetail detail;
	final DataProvider owner;
}
