/*
 * Handles a tap on a house-menu icon according to the label it was bound with. The first keyword
 * the label contains picks a screen to launch from the adapter's activity, and most branches then
 * record a statistics event. The "more" branch instead toggles the activity's city grid container
 * and flips the adapter's shared expanded flag, so the panel and the flag stay in step only while
 * nothing else changes either. A label that matches no keyword does nothing.
 */
package com.selvono.android.social.ui.widget;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.CzfRealActivity2;
import com.selvono.android.social.ui.DynamicLoushiListActivity;
import com.selvono.android.social.ui.EsfPingGuXQActivity;
import com.selvono.android.social.ui.LeaseModeActivity;
import com.selvono.android.social.ui.NewHouseListActivity;
import com.selvono.android.social.ui.SingleHirePublishActivity;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;

final class HouseMenuClickListener implements View.OnClickListener {

	private final String label;
	final HouseMenuAdapter adapter;

	HouseMenuClickListener(HouseMenuAdapter adapter, String label) {
		this.adapter = adapter;
		this.label = label;
	}

	@Override
	public void onClick(View v) {
		// Branch order matters because contains is a substring test. A label holding two keywords
		// always takes the earlier branch.
		if (label.contains("新房")) {
			NewHouseListActivity.launch(adapter.activity);
			EventStatistics.umengStatistics(EventEnum.NewHouse);
		} else if (label.contains("二手房")) {
			CzfRealActivity2.launch(adapter.activity, 4);
			EventStatistics.umengStatistics(R.id.radio_esf);
		} else if (label.contains("租房")) {
			CzfRealActivity2.launch(adapter.activity, 1);
			EventStatistics.umengStatistics(R.id.radio_czf);
		} else if(label.contains("楼市快递")){
			// This branch records no statistics event, and the adapter has no matching icon for
			// this keyword.
			DynamicLoushiListActivity.start(adapter.activity);
		} else if (label.contains("装修")) {
			FitmentActivity.launch(adapter.activity);
			EventStatistics.umengStatistics(EventEnum.Fitment);
		} else if (label.contains("查房价")) {
			EsfPingGuXQActivity.launch(adapter.activity);
			EventStatistics.umengStatistics(EventEnum.SearchHousePrice);
		}
		else if (label.contains("我要卖房")) {
			SingleHirePublishActivity.start(adapter.activity, 0, 4, 0);
			EventStatistics.umengStatistics(EventEnum.IWantSellHouse);
		} else if (label.contains("我要出租")) {
			LeaseModeActivity.launch(adapter.activity);
			EventStatistics.umengStatistics(EventEnum.IWantHireHouse);

		} else if (label.contains("更多")) {
			// The event is recorded only when the panel opens, not when it closes.
			if (!adapter.expanded) {
				adapter.activity.findViewById(R.id.city_grid_container)
						.setVisibility(View.VISIBLE);
				EventStatistics.umengStatistics(EventEnum.More);
			} else {
				adapter.activity.findViewById(R.id.city_grid_container)
						.setVisibility(View.GONE);
			}
			// The flag is flipped after either branch, so successive taps alternate between show
			// and hide, starting from the adapter's initial false.
			adapter.expanded = !adapter.expanded;
		}
	}
}
