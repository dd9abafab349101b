/*
 * Supplies pages of consultants matching a tag keyword within one category, through the data
 * service; paging is driven by PagedApiTask.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class KeywordHouseListTask extends PagedApiTask
{

	KeywordHouseListTask(DataProvider provider, Activity activity, Callback callback, int houseId, String keyword)
	{
		super(activity, callback);
		owner = provider;
		// The houseId argument is stored as categoryId and sent as the first query argument.
		categoryId = houseId;
		this.keyword = keyword;
	}

	@Override
	public Object fetchPage(int currentPage, int pageSize)
	{
	    return owner.dataService.queryConsultantByTag(categoryId, keyword, currentPage, pageSize);
	}

	private final int categoryId;
	private final String keyword;
	final DataProvider owner;
}
