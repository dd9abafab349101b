/*
 * Supplies one page of a dynamic list filtered by category and district; PagedApiTask passes in
 * the page number and page size for each request.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class HouseListTask extends PagedApiTask
{
	HouseListTask(DataProvider provider, Activity activity, Callback callback, int categoryId, int districtId)
	{
		super(activity, callback);
		owner = provider;
		this.categoryId = categoryId;
		this.districtId = districtId;
		// type and sortType are fixed at 2 and 0 for every request made by this task.
		type = 2;
		sortType = 0;
	}

	@Override
	public Object fetchPage(int currentPage, int pageSize)
	{
	    return owner.dataService.queryDynamicList(categoryId, districtId, type, sortType, currentPage, pageSize);
	}

	private final int categoryId;
	private final int districtId;
	final DataProvider owner;
	private final int sortType;
	private final int type;
}
