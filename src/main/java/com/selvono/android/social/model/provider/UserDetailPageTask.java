/*
 * Supplies pages of user details for a category pair. A marker stored on the provider keeps later
 * pages tied to the first page's results.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.entity.UserDetailList;
import com.selvono.android.social.model.face.Callback;

final class UserDetailPageTask extends PagedApiTask
{
	UserDetailPageTask(DataProvider provider, Activity activity, Callback callback, int categoryId, int subCategoryId)
	{
		super(activity, callback);
		owner = provider;
		this.categoryId = categoryId;
		this.subCategoryId = subCategoryId;
	}

	@Override
	public Object fetchPage(int currentPage, int pageSize)
	{
	    UserDetailList response;
	    if (currentPage == 1)
	    {
	    	// Page 1 clears the marker, so the first query always runs without one.
	    	owner.lastQuery = null;
	    }
	    response = (new UserProvider(owner.context)).searchUserDetails(categoryId, subCategoryId, null, currentPage, pageSize, owner.lastQuery);

        // Only a successful first page with results sets the marker, taken from the first item's
        // special time, and later pages pass it back: if page 1's first item has special time T,
        // pages 2 and 3 are queried with T.
        if (currentPage == 1 && response.getMeta().getStatus() == 0 && response.getTotalsize() > 0) {
        	owner.lastQuery = response.getResponse().get(0).getSpecialTime();
        }
        
        return response;
	}

	private final int categoryId;
	final DataProvider owner;
	private final int subCategoryId;
}
