/*
 * Builds the house-type filter list from the server reply. On success it replaces the activity's
 * typeFilterList with a fresh list: a fixed first row with id "0", then one name/id row per
 * returned type in reply order. On failure it only shows a short toast.
 */
package com.selvono.android.social.ui;

import android.widget.Toast;

import com.selvono.android.social.model.entity.HouseDetailLoupanTypeChoseList;
import com.selvono.android.social.model.entity.HouseDetailLoupanTypeChoseListWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.ui.utils.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class HouseTypeCallback implements Callback {
	HouseTypeCallback(NewHouseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(String description) {
		// Duration 0 is Toast.LENGTH_SHORT; the toast shows the text that feedbackContent returns
		// for the description.
		Toast.makeText(activity.getApplicationContext(),
				StringHelper.feedbackContent(description), 0).show();
	}

	@Override
	public final void onSucceed(Object result) {
		HouseDetailLoupanTypeChoseListWrapper wrapper = (HouseDetailLoupanTypeChoseListWrapper) result;
		// A new list is made each time, so a second success discards the old rows instead of
		// appending to them.
		activity.typeFilterList = new ArrayList();
		List<HouseDetailLoupanTypeChoseList> list = wrapper.getResponse();
		// The fixed row sits at index 0, so the returned types start at index 1, the positions
		// that TypeItemClickListener logs.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("id", "0");
		map.put("name", "不限");
		activity.typeFilterList.add(map);
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			HouseDetailLoupanTypeChoseList houseDetailLoupanTypeChoseList = (HouseDetailLoupanTypeChoseList) iterator
					.next();
			HashMap<String, String> hashmap1 = new HashMap<String, String>();
			hashmap1.put("name", houseDetailLoupanTypeChoseList.getTypeName());
			// Ids are stored as strings (type 3 becomes "3"). No "isSelected" key exists until
			// TypeSelectRunnable runs.
			hashmap1.put("id",
					String.valueOf(houseDetailLoupanTypeChoseList.getTypeId()));
			activity.typeFilterList.add(hashmap1);
		}
	}

	final NewHouseListActivity activity;
}
