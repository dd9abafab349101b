/*
 * Handles a tap on a property-type row for rent listings. It closes the popup, sets buildType to
 * the row position, and logs an analytics event for positions 1 through 12. It then writes the row
 * name into entry 3 of rentMoreData, so the "more" list redraws with that name, and reloads the
 * house list.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;

import com.selvono.android.social.ui.utils.EventStatistics;
import com.selvono.android.social.ui.utils.EventStatistics.EventEnum;

import java.util.HashMap;

/** 物业类型筛选事件 */
// 设置当前点击的item
final class PropertyTypeItemClickListener implements OnItemClickListener {

	PropertyTypeItemClickListener(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		popupWindow.dismiss();

		final HashMap<String, String> map = (HashMap<String, String>) activity.popupAdapter.getItem(position);
		// The row name is stored in rentPriceValue, which this listener then uses as the display
		// text for the type entry.
		activity.rentPriceValue = map.get("name");
		// For positions 0 to 12, buildType equals the position, and position 0 logs no event. Any
		// position above 12 leaves buildType at the previous pick.
		if (position == 0) {
			activity.buildType = 0;
		} else if (position == 1) {
			activity.buildType = 1;
			EventStatistics.umengStatistics(EventEnum.CzfTypeZZ);
		} else if (position == 2) {
			activity.buildType = 2;
			EventStatistics.umengStatistics(EventEnum.CzfTypeXZL);
		} else if (position == 3) {
			activity.buildType = 3;
			EventStatistics.umengStatistics(EventEnum.CzfTypeCF);
		} else if (position == 4) {
			activity.buildType = 4;
			EventStatistics.umengStatistics(EventEnum.CzfTypeDM);
		} else if (position == 5) {
			activity.buildType = 5;
			EventStatistics.umengStatistics(EventEnum.CzfTypeSC);
		} else if (position == 6) {
			activity.buildType = 6;
			EventStatistics.umengStatistics(EventEnum.CzfTypeCK);
		} else if (position == 7) {
			activity.buildType = 7;
			EventStatistics.umengStatistics(EventEnum.CzfTypeLH);
		} else if (position == 8) {
			activity.buildType = 8;
			EventStatistics.umengStatistics(EventEnum.CzfTypeLZL);
		} else if (position == 9) {
			activity.buildType = 9;
			EventStatistics.umengStatistics(EventEnum.CzfTypeBS);
		} else if (position == 10) {
			activity.buildType = 10;
			EventStatistics.umengStatistics(EventEnum.CzfTypeQT);
		} else if (position == 11) {
			activity.buildType = 11;
			EventStatistics.umengStatistics(EventEnum.CzfTypeCKU);
		} else if (position == 12) {
			activity.buildType = 12;
			EventStatistics.umengStatistics(EventEnum.CzfTypeCW);
		}

		// Entry 3 of rentMoreData must exist. Its "value" is replaced with the picked name, and
		// setItems passes the whole list back so moreAdapter shows the new text.
		final HashMap<String, String> priceData = activity.rentMoreData
				.get(3);
		priceData.put("value", activity.rentPriceValue);
		activity.moreAdapter.setItems(activity.rentMoreData);

		// Called last so that the load uses the buildType set above.
		activity.loadHouseList(activity.activity, activity.initialCallback);
	}

	final CzfRealActivity2 activity;
	private final PopupWindow popupWindow;
}
