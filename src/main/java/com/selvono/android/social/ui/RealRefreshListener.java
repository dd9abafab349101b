/*
 * Pull-to-refresh action for the house list of CzfRealActivity2. It leaves location mode, hides
 * contentLayout when present, and reloads the list with initialCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.ListView;

import com.selvono.android.social.ui.widget.ViewActionListener;

final class RealRefreshListener implements ViewActionListener<ListView>
{
	final CzfRealActivity2	activity;
	
	RealRefreshListener(final CzfRealActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onAction()
	{
		this.activity.isLocationMode = false;
		if (this.activity.contentLayout != null)
		{
			this.activity.contentLayout.setVisibility(View.GONE);
		}
		this.activity.loadHouseList(this.activity.activity, this.activity.initialCallback);
	}
}
