/*
 * Handles a pick in the district filter popup of the house list. It queues the visual selection
 * update, logs an analytics event for the row, closes the popup and copies the chosen district
 * into the activity and the shared search criteria. It then runs a new search with every current
 * filter, so the other filters stay applied.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.util.HashMap;

final class DistrictItemClickListener implements AdapterView.OnItemClickListener {
	DistrictItemClickListener(NewHouseListActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onItemClick(AdapterView<?> parent, View clickedView,
			int position, long id) {
		// Posted to a Handler on the calling thread, so the "isSelected" marks are written after
		// this method returns rather than during the click.
		new Handler().post(new DistrictSelectRunnable(this, position));
		// Rows 1 to 6 each log their own event; row 0 and any row past 6 log nothing.
		if (position == 1) {
			EventStatistics.umengStatistics(EventEnum.NewhouseQYSMQ);
		} else if (position == 2) {
			EventStatistics.umengStatistics(EventEnum.NewhouseQYHCQ);
		} else if (position == 3) {
			EventStatistics.umengStatistics(EventEnum.NewhouseQYHLQ);
		} else if (position == 4) {
			EventStatistics.umengStatistics(EventEnum.NewhouseQYJMQ);
		} else if (position == 5) {
			EventStatistics.umengStatistics(EventEnum.NewhouseQYTAQ);
		} else if (position == 6) {
			EventStatistics.umengStatistics(EventEnum.NewhouseQYXAQ);
		}
		this.popupWindow.dismiss();
		// Each row is a map with "name" and "id". The id must parse as an int, or parseInt throws
		// before the search runs.
		HashMap<String, String> selectedDistrict = ((HashMap<String, String>) this.activity.filterAdapter
				.getItem(position));
		String selectedDistrictName = selectedDistrict.get("name");
		this.activity.districtId = Integer.parseInt(selectedDistrict.get("id"));
		this.activity.districtTab.setText(selectedDistrictName);
		this.activity.districtFilterText.setText(selectedDistrictName);
		// The id is stored as text (district 5 becomes "5"), alongside the display name saved
		// below it.
		SearchCriteriaHelper
				.getInstance()
				.setSearchCriteria(
						SearchCriteriaMode.CONDITION_DISTRICT,
						new StringBuilder(String.valueOf(activity.districtId))
								.toString());
		SearchCriteriaHelper.getInstance().setSearchCriteria(
				SearchCriteriaMode.CONDITION_DISTRICT_TXT,
				selectedDistrictName);
		this.activity.houseService.searchHouses(this.activity.hostActivity,
				this.activity.searchCallback, this.activity.districtId,
				this.activity.houseName, this.activity.minPrice,
				this.activity.maxPrice, this.activity.statusId,
				this.activity.orderId, this.activity.houseType,
				this.activity.houseTrait);
	}

	final NewHouseListActivity activity;
	private final PopupWindow popupWindow;
}
