/*
 * Deletes one recent contact row by id from the local database. An SQLException is logged under a
 * fixed tag and not passed on.
 */
package com.selvono.android.social.model.provider;

import android.app.Activity;

import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.LogI;

import java.sql.SQLException;

final class RecentContactDeleteTask extends ActivityTask
{
	RecentContactDeleteTask(DataProvider provider, Activity activity, Callback callback, int contactId)
	{
		super(activity, callback);
		owner = provider;
		this.contactId = contactId;
	}

	@Override
	public Object execute()
	{
	    // The result is always null, so callers cannot tell from it whether the delete succeeded.
	    return deleteRecentContact();
	}

	private Void deleteRecentContact()
	{
		try {
			MyDatabase.getRecenltyContactDao().deleteById(contactId);			
		} catch (SQLException e) {
			LogI.e("DefaultHouse",e.getMessage());
		}
		return null;
	}

	private final int contactId;
	final DataProvider owner;
}
