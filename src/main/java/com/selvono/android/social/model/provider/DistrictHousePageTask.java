/*
 * Fetches the first page of recent contacts for one district, using the app's default page size,
 * through a static DataProvider query.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.UIHelper;

final class DistrictHousePageTask extends ActivityTask
{
	DistrictHousePageTask(DataProvider provider, Activity activity, Callback callback, int districtId)
	{
		super(activity, callback);
		owner  = provider;
		this.districtId = districtId;
		// Fixed at 1, so every run of this task returns the same first page.
		pageIndex = 1;
	}

	@Override
	public Object execute()
	{
	    return DataProvider.queryRecentContacts(districtId, UIHelper.defaultPageSize(), pageIndex);
	}

	private final int districtId;
	final DataProvider owner;
	private final int pageIndex;
}
