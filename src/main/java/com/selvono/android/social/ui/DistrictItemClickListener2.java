/*
 * Handles a tap on a district row. It queues a Runnable that marks the tapped row selected in
 * districtData, closes the popup, and copies the row's name and id into the activity's area code,
 * its header text and the search criteria. It logs a district analytics event by exact name match,
 * picking the event set by whether houseTag is 1. For cities other than 4 it swaps the code filter
 * for a name filter before reloading the house list.
 */
package com.selvono.android.social.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.util.HashMap;

/** 区域选择事件 */
final class DistrictItemClickListener2 implements OnItemClickListener {
	DistrictItemClickListener2(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// Handler.post queues the Runnable on the current thread, so it runs only after this
		// method returns. The row map below is therefore read before DistrictSelectRunnable2
		// resets the adapter's items.
		new Handler().post(new DistrictSelectRunnable2(this, position));

		popupWindow.dismiss();

		final HashMap<String, String> map = (HashMap<String, String>) activity.popupAdapter.getItem(position);
		final String districtName = map.get("name");
		// areaCode takes the row id here and may be cleared again below for cities other than 4.
		activity.areaCode = map.get("id");

		activity.areaFilterText.setText(districtName);
		// Names other than the six listed log nothing. Any houseTag other than 1 uses the Czf
		// events.
		if (activity.houseTag == 1) {
			if(districtName.equals("思明区")){
				EventStatistics.umengStatistics(EventEnum.EsfSMQ);
			}else if(districtName.equals("海沧区")){
				EventStatistics.umengStatistics(EventEnum.EsfHCQ);
			}else if(districtName.equals("湖里区")){
				EventStatistics.umengStatistics(EventEnum.EsfHLQ);
			}else if(districtName.equals("集美区")){
				EventStatistics.umengStatistics(EventEnum.EsfJMQ);
			}else if(districtName.equals("同安区")){
				EventStatistics.umengStatistics(EventEnum.EsfTAQ);
			}else if(districtName.equals("翔安区")){
				EventStatistics.umengStatistics(EventEnum.EsfXAQ);
			}
			
		} else {
			if(districtName.equals("思明区")){
				EventStatistics.umengStatistics(EventEnum.CzfSMQ);
			}else if(districtName.equals("海沧区")){
				EventStatistics.umengStatistics(EventEnum.CzfHCQ);
			}else if(districtName.equals("湖里区")){
				EventStatistics.umengStatistics(EventEnum.CzfHLQ);
			}else if(districtName.equals("集美区")){
				EventStatistics.umengStatistics(EventEnum.CzfJMQ);
			}else if(districtName.equals("同安区")){
				EventStatistics.umengStatistics(EventEnum.CzfTAQ);
			}else if(districtName.equals("翔安区")){
				EventStatistics.umengStatistics(EventEnum.CzfXAQ);
			}
		}
		// Both criteria are recorded from the row as tapped, before the city-specific change to
		// areaCode below.
		SearchCriteriaHelper
		.getInstance()
		.setSearchCriteria(
				SearchCriteriaMode.ESF_CONDITION_DISTRICT,
				new StringBuilder(String.valueOf(map.get("id")))
						.toString());
		SearchCriteriaHelper.getInstance().setSearchCriteria(
				SearchCriteriaMode.ESF_CONDITION_DISTRICT_TXT,
				map.get("name"));

		// Outside city 4, a picked district filters by name instead of code. For example, "思明区"
		// becomes "思明" by dropping its last character. The 不限 row, id "0", clears the filter.
		if (activity.cityId != 4) {
			// A row named "区域" also clears the filter. The substring call needs a non-empty name:
			// an empty name with an id other than "0" throws StringIndexOutOfBoundsException.
			if (!"区域".equals(districtName) && !"0".equals(activity.areaCode)) {
				activity.areaCode = "";
				activity.districtFilter = districtName.substring(0,
						districtName.length() - 1);
			} else {
				activity.districtFilter = "";
			}
		}

		// In city 4, districtFilter keeps its previous value and areaCode keeps the row id.
		activity.loadHouseList(activity.activity, activity.initialCallback);
	}

	final CzfRealActivity2 activity;
	private final PopupWindow popupWindow;
}
