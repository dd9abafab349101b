/*
 * Runs a filtered dynamic query on the provider's data service with a category, a code string and
 * two integer options, and returns the service result unchanged.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class FilteredHouseListTask extends ActivityTask
{

	FilteredHouseListTask(DataProvider provider, Activity activity, Callback callback, int categoryId, String districtCodes, int houseprice, int searchType)
	{
		super(activity, callback);
		owner = provider;
		this.categoryId = categoryId;
		// Constructor arguments are stored under other names: districtCodes goes to keyword,
		// houseprice to searchType and the searchType argument to sortType; execute passes them on
		// in that order.
		keyword = districtCodes;
		this.searchType = houseprice;
		sortType = searchType;
	}

	@Override
	public Object execute()
	{
	    return owner.dataService.queryDynamic(categoryId, keyword, searchType, sortType);
	}

	private final int categoryId;
	private final String keyword;
	final DataProvider owner;
	private final int searchType;
	private final int sortType;
}
