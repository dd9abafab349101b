/*
 * Switches CzfRealActivity2 between two house lists when the radio group changes. The price tab
 * selects priceSortedList with houseTag 4, and any other id selects filteredList with houseTag 1.
 * A missing or empty list triggers a fresh load with the refresh indicator shown. Otherwise the
 * adapter simply shows the held list. Filters are reset in every case.
 */
package com.selvono.android.social.ui;

import android.widget.RadioGroup;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.utils.EventStatistics;

final class RealModeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final CzfRealActivity2	activity;
	
	RealModeCheckedListener(final CzfRealActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(final RadioGroup radioGroup, final int id)
	{
		// Each change is reported to EventStatistics with the checked id before the list is
		// switched.
		if (id == R.id.btn_tab_price)
		{
			EventStatistics.umengStatistics(id);
			this.activity.houseTag = 4;
			this.activity.houseList = this.activity.priceSortedList;
		} else
		{
			EventStatistics.umengStatistics(id);
			this.activity.houseTag = 1;
			this.activity.houseList = this.activity.filteredList;
		}
		// houseList now refers to one of the two stored lists, so later clearing houseList also
		// empties that stored list.
		if (this.activity.houseList == null || this.activity.houseList.size() <= 0)
		{
			this.activity.loadHouseList(this.activity.activity, this.activity.initialCallback);
			this.activity.pullListView.setRefreshing();
		} else
		{
			this.activity.listAdapter.setItems(this.activity.houseList);
		}
		CzfRealActivity2.resetFilters(this.activity);
	}
}
