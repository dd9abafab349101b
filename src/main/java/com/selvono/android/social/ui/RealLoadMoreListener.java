/*
 * Load-more trigger for the house list of CzfRealActivity2. It marks the activity busy, shows the
 * loading view, locks the two mode radios and asks appendHouseList for the next page with
 * pageCallback.
 */
package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.ui.widget.RefreshCallback;

final class RealLoadMoreListener implements RefreshCallback
{
	final CzfRealActivity2	activity;
	
	RealLoadMoreListener(final CzfRealActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh()
	{
		// Paging starts only when the list exists, no request is running, hasRealData is false and
		// the list has rows.
		if ((this.activity.listAdapter != null) && (!this.activity.isRefreshing) && (!this.activity.hasRealData)
				&& (this.activity.listAdapter.getCount() != 0))
		{
			this.activity.isRefreshing = true;
			this.activity.loadingView.setVisibility(View.VISIBLE);
			// Both mode radios stop taking clicks, so the shown list cannot be switched while a
			// page is pending.
			this.activity.secondHandRadio.setClickable(false);
			this.activity.rentRadio.setClickable(false);
			this.activity.appendHouseList(this.activity.activity, this.activity.pageCallback);
		}
	}
}
