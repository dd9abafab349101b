/*
 * Handles a tap on a sort row. It closes the popup, stores the row name in rentFilterValue, maps
 * the position to sortOrder, writes the name into entry 2 of rentMoreData for the "more" list, and
 * reloads the house list.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;

import java.util.HashMap;

/** 排序事件 */
// 设置当前点击的item
final class SortItemClickListener implements OnItemClickListener {

	SortItemClickListener(final CzfRealActivity2 activity, final PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		popupWindow.dismiss();

		final HashMap<String, String> map = (HashMap<String, String>) activity.popupAdapter.getItem(position);
		activity.rentFilterValue = map.get("name");// 排序名称
		// Position 1 gives sortOrder 3 and position 2 gives 6. Every other position, including 0,
		// gives 0.
		if (position == 1) {
			activity.sortOrder = 3;
		} else if (position == 2) {
			activity.sortOrder = 6;
		} else {
			activity.sortOrder = 0;
		}
		HashMap<String, String> sortData = activity.rentMoreData.get(2);
		sortData.put("value", activity.rentFilterValue);
		activity.moreAdapter.setItems(activity.rentMoreData);

		activity.loadHouseList(activity.activity, activity.initialCallback);
	}

	final CzfRealActivity2 activity;
	private final PopupWindow popupWindow;
}
