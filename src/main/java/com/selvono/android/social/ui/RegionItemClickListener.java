/*
 * Handles a pick in the region popup of CzfRealActivity2. It posts an update of the selection
 * marks, empties the shown list, and closes the popup. It then puts the picked name on the area
 * filter, sets distanceKm for the first three positions, leaves location mode, and reloads with
 * searchCallback.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.HashMap;

final class RegionItemClickListener implements AdapterView.OnItemClickListener
{
	final CzfRealActivity2	activity;
	private final PopupWindow popup;
	
	RegionItemClickListener(final CzfRealActivity2 activity, final PopupWindow popup)
	{
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2)
	{
		// The selection marks are updated by a runnable posted to this thread's Looper, so they
		// change after this handler returns.
		new Handler().post(new RegionSelectRunnable(this, n));
		if (this.activity.listAdapter != null)
		{
			// houseList refers to one of the activity's stored lists, so clearing it empties that
			// list and the display until the reload completes.
			this.activity.houseList.clear();
			this.activity.listAdapter.setItems(this.activity.houseList);
		}
		this.popup.dismiss();
		this.activity.areaFilterText.setText((String) ((HashMap) this.activity.popupAdapter.getItem(n)).get("name"));
		// Position 0 sets distanceKm to 3.0, position 1 to 1.0 and position 2 to 2.0. Any other
		// position keeps the previous value.
		if (n == 0)
		{
			this.activity.distanceKm = 3.0D;
		}
		if (n == 1)
		{
			this.activity.distanceKm = 1.0D;
		}
		if (n == 2)
		{
			this.activity.distanceKm = 2.0D;
		}
		this.activity.isLocationMode = false;
		this.activity.loadHouseList(this.activity.activity, this.activity.searchCallback);
	}
}
