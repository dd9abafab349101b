/*
 * Handles a tap on a room-count row. It queues RoomSelectRunnable to mark the row selected in the
 * list given at construction, closes the popup, and records the row name as a search criterion and
 * as header text. It then logs an analytics event by room name, sets refreshCount to the position
 * and reloads the house list.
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
import java.util.List;

/** 房间筛选事件 */
final class RoomItemClickListener implements OnItemClickListener {

	RoomItemClickListener(final CzfRealActivity2 activity, final PopupWindow popupWindow, final List<HashMap<String, String>> list) {
		this.activity = activity;
		this.popupWindow = popupWindow;
		items = list;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The Runnable rewrites the list passed to the constructor and makes it popupAdapter's
		// items, replacing whatever items the adapter held.
		new Handler().post(new RoomSelectRunnable(this, items, position));

		popupWindow.dismiss();

		// The row is read after the dismiss but before the posted Runnable runs, so getItem still
		// sees the current items.
		final HashMap<String, String> map = (HashMap<String, String>) activity.popupAdapter.getItem(position);
		final String roomTxt = map.get("name");
		SearchCriteriaHelper.getInstance().setSearchCriteria(
				SearchCriteriaMode.CZF_CONDITION_ROOM_TEXT, map.get("name"));

		activity.roomFilterText.setText(roomTxt);
		// Both branches log the same Esf events, so houseTag does not change what is logged. Names
		// other than the six listed log nothing.
		if (activity.houseTag == 1) {
			if(roomTxt.equals("一室")){
				EventStatistics.umengStatistics(EventEnum.EsfYS);
			}else if(roomTxt.equals("二室")){
				EventStatistics.umengStatistics(EventEnum.EsfES);
			}else if(roomTxt.equals("三室")){
				EventStatistics.umengStatistics(EventEnum.EsfSS);
			}else if(roomTxt.equals("四室")){
				EventStatistics.umengStatistics(EventEnum.EsfSIS);
			}else if(roomTxt.equals("五室")){
				EventStatistics.umengStatistics(EventEnum.EsfWS);
			}else if(roomTxt.equals("六室")){
				EventStatistics.umengStatistics(EventEnum.EsfLS);
			}
			
		} else {
			if(roomTxt.equals("一室")){
				EventStatistics.umengStatistics(EventEnum.EsfYS);
			}else if(roomTxt.equals("二室")){
				EventStatistics.umengStatistics(EventEnum.EsfES);
			}else if(roomTxt.equals("三室")){
				EventStatistics.umengStatistics(EventEnum.EsfSS);
			}else if(roomTxt.equals("四室")){
				EventStatistics.umengStatistics(EventEnum.EsfSIS);
			}else if(roomTxt.equals("五室")){
				EventStatistics.umengStatistics(EventEnum.EsfWS);
			}else if(roomTxt.equals("六室")){
				EventStatistics.umengStatistics(EventEnum.EsfLS);
			}
		}

		// refreshCount is set here before the reload, and the posted RoomSelectRunnable later
		// overwrites it.
		activity.refreshCount = position;
		activity.loadHouseList(activity.activity, activity.initialCallback);
	}

	final CzfRealActivity2 activity;
	private final PopupWindow popupWindow;
	private final List<HashMap<String, String>> items;
}
