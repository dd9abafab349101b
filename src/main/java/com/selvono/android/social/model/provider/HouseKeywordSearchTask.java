/*
 * Passes a group id, a page index and a keyword to the data service's countItems call and returns
 * its result unchanged. Unlike other tasks here, the page index comes from the caller.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;

final class HouseKeywordSearchTask extends ActivityTask
{

	HouseKeywordSearchTask(DataProvider provider, Activity activity, Callback callback, int groupId, int pageIndex, String keyWord)
	{
		super(activity, callback);
		owner = provider;
		this.groupId = groupId;
		this.pageIndex = pageIndex;
		// The keyword is stored as given, without trimming or null checks.
		this.keyword = keyWord;
	}

	@Override
	public Object execute()
	{
	    return owner.dataService.countItems(groupId, pageIndex, keyword);
	}

	final DataProvider owner;
	
	private final int groupId;
	private final int pageIndex;
	private final String keyword;
}
