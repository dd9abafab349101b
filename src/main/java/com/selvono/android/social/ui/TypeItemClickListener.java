/*
 * Handles a pick in the house-type filter popup. It queues the selection marks, logs an event for
 * rows 1 to 6, closes the popup and takes the row's name as the house type. It then saves that
 * name as the type criterion, updates both type labels and runs a search with all current filters.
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

final class TypeItemClickListener implements AdapterView.OnItemClickListener {
	TypeItemClickListener(NewHouseListActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onItemClick(AdapterView<?> parent, View clickedView,
			int position, long id) {
		// Posted so that TypeSelectRunnable marks typeFilterList after this handler returns.
		new Handler().post(new TypeSelectRunnable(this, position));
		if (position == 1) {
			EventStatistics.umengStatistics(EventEnum.NewhouseTypeZZ);
		} else if (position == 2) {
			EventStatistics.umengStatistics(EventEnum.NewhouseTypeSP);
		} else if (position == 3) {
			EventStatistics.umengStatistics(EventEnum.NewhouseTypeBS);
		} else if (position == 4) {
			EventStatistics.umengStatistics(EventEnum.NewhouseTypeXZL);
		} else if (position == 5) {
			EventStatistics.umengStatistics(EventEnum.NewhouseTypeCW);
		} else if (position == 6) {
			EventStatistics.umengStatistics(EventEnum.NewhouseTypeSOHO);
		}

		this.popupWindow.dismiss();

		HashMap<String, String> selectedType = ((HashMap<String, String>) this.activity.filterAdapter
				.getItem(position));
		// The type is filtered by its display name, not by the "id" that HouseTypeCallback also
		// stores; row 0 sends the name of the fixed first entry.
		this.activity.houseType = selectedType.get("name");

		// Only the text criterion is saved for the type; no id is kept.
		SearchCriteriaHelper
				.getInstance()
				.setSearchCriteria(SearchCriteriaMode.CONDITION_TYPE_TXT,
						this.activity.houseType);

		this.activity.typeTab.setText(this.activity.houseType);
		this.activity.typeFilterText.setText(this.activity.houseType);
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
