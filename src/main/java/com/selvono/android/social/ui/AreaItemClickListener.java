/*
 * Handles a tap on a row of the area filter popup in CzfRealActivity2. It closes the popup, logs
 * an analytics event chosen by row position and house kind, splits the row's "value" into a
 * minimum and a maximum area, and records both in the shared SearchCriteriaHelper singleton and on
 * the activity. It then writes the row name into entry 1 of one of the activity's "more" lists,
 * refreshes moreAdapter and reloads the house list, so every field must be set before
 * loadHouseList runs.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.ui.entity.SearchCriteriaMode;
import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;
import com.selvono.android.social.ui.utils.SearchCriteriaHelper;

import java.util.HashMap;

/** 面积筛选事件 */
final class AreaItemClickListener implements OnItemClickListener {

	AreaItemClickListener(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup is dismissed first, but the row is still read from activity.popupAdapter
		// afterwards, so that adapter must still hold the area rows at this point.
		popupWindow.dismiss();

		// The cast assumes the adapter item is a HashMap<String, String>; any other item type
		// throws ClassCastException.
		final HashMap<String, String> map = (HashMap<String, String>) activity.popupAdapter.getItem(position);
		final String areaTxt = map.get("name");
		// houseTag 1 and houseTag 4 each pick their own set of events. Position 0, positions above
		// 6 and any other houseTag log nothing.
		if (activity.houseTag == 1) {
			if(position==1){
				EventStatistics.umengStatistics(EventEnum.EsfMJWS);
			}else if(position==2){
				EventStatistics.umengStatistics(EventEnum.EsfMJJS);
			}else if(position==3){
				EventStatistics.umengStatistics(EventEnum.EsfMJYBS);
			}else if(position==4){
				EventStatistics.umengStatistics(EventEnum.EsfMJYBB);
			}else if(position==5){
				EventStatistics.umengStatistics(EventEnum.EsfMJEBE);
			}else if(position==6){
				EventStatistics.umengStatistics(EventEnum.EsfMJEBEYS);
			}
			
		} else if (activity.houseTag == 4) {
			if(position==1){
				EventStatistics.umengStatistics(EventEnum.CzfMJWS);
			}else if(position==2){
				EventStatistics.umengStatistics(EventEnum.CzfMJJS);
			}else if(position==3){
				EventStatistics.umengStatistics(EventEnum.CzfMJYBS);
			}else if(position==4){
				EventStatistics.umengStatistics(EventEnum.CzfMJYBB);
			}else if(position==5){
				EventStatistics.umengStatistics(EventEnum.CzfMJEBE);
			}else if(position==6){
				EventStatistics.umengStatistics(EventEnum.CzfMJEBEYS);
			}
		}
		final String areaString = map.get("value");

		// For example, "50-90" splits into ["50", "90"]. A value with no hyphen gives a
		// one-element array and takes the no-limits branch. A null value throws here.
		final String[] arr = areaString.split("-");

		// The empty bounds are also written back into the row map, so the activity fields read
		// from it below become empty strings rather than null.
		if (arr.length < 2) {
			map.put("minArea", "");
			map.put("maxArea", "");

			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_MJ_TXT, map.get("name"));
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_MJ_MAX, "");
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_MJ_MIN, "");
		} else {
			// With "50-90", minArea becomes "50" and maxArea becomes "90". Any text after a second
			// hyphen is ignored.
			map.put("minArea", arr[0]);
			map.put("maxArea", arr[1]);

			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_MJ_TXT, map.get("name"));
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_MJ_MAX,
					new StringBuilder(String.valueOf(arr[1])).toString());
			SearchCriteriaHelper.getInstance().setSearchCriteria(
					SearchCriteriaMode.ESF_CONDITION_MJ_MIN,
					new StringBuilder(String.valueOf(arr[0])).toString());
		}

		SearchCriteriaHelper.getInstance().setSearchCriteria(
				SearchCriteriaMode.ESF_CONDITION_ORDER_TXT, map.get("name"));
		// The order criterion takes the activity's loadCount as a string, not anything from the
		// tapped row.
		SearchCriteriaHelper.getInstance().setSearchCriteria(
				SearchCriteriaMode.ESF_CONDITION_ORDER,
				new StringBuilder(String.valueOf(activity.loadCount))
						.toString());

		activity.minArea = map.get("minArea");
		activity.maxArea = map.get("maxArea");
		activity.esfFilterValue = map.get("name");
		// Entry 1 of the chosen list must exist, because get(1) throws IndexOutOfBoundsException
		// on a list shorter than two.
		if (activity.houseTag == 4) {
			HashMap<String, String> areaData = activity.esfMoreData
					.get(1);
			areaData.put("value", activity.esfFilterValue);
			activity.moreAdapter.setItems(activity.esfMoreData);
		} else {
			HashMap<String, String> areaData = activity.rentMoreData
					.get(1);
			areaData.put("value", activity.esfFilterValue);
			activity.moreAdapter.setItems(activity.rentMoreData);
		}
		// Runs last so that the load sees the new minArea, maxArea and esfFilterValue.
		activity.loadHouseList(activity.activity, activity.initialCallback);

	}

	final CzfRealActivity2 activity;
	private final PopupWindow popupWindow;
}
