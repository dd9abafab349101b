/*
 * Maps a click on a filter-bar item of CzfRealActivity2 to a popup code passed to openFilterPopup.
 * When houseTag is 4, only positions 0 and 1 open a popup. Otherwise positions 0 to 3 each open
 * one. Any other position does nothing.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

final class RealItemClickListener implements AdapterView.OnItemClickListener
{
	final CzfRealActivity2	activity;
	
	RealItemClickListener(final CzfRealActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2)
	{
		// houseTag 4 is the value RealModeCheckedListener sets for the price tab. In that mode,
		// positions 2 and 3 are ignored.
		if (this.activity.houseTag == 4)
		{
			switch (n)
			{
				default:
					break;
				case 0:
					CzfRealActivity2.openFilterPopup(this.activity, this.activity.filterBar, 10007);
					break;

				case 1:
					CzfRealActivity2.openFilterPopup(this.activity, this.activity.filterBar, 10009);
				
			}
		} else
		{
			// Positions 0 and 1 give the same codes in both modes. Only this branch handles
			// positions 2 and 3.
			switch (n)
			{
				default:
					break;
				case 0:
					CzfRealActivity2.openFilterPopup(this.activity, this.activity.filterBar, 10007);
					break;

				case 1:
					CzfRealActivity2.openFilterPopup(this.activity, this.activity.filterBar, 10009);
					break;

				case 2:
					CzfRealActivity2.openFilterPopup(this.activity, this.activity.filterBar, 100002);
					break;

				case 3:
					CzfRealActivity2.openFilterPopup(this.activity, this.activity.filterBar, 100003);
					
			}
		}
	}
}
