/*
 * Opens HouseDetail3Activity for the tapped nearby house, passing its loupan id and name.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.HouseEx;

final class HouseDetailAroundItemClickListener implements AdapterView.OnItemClickListener {
	final HouseDetailAroundActivity activity;

HouseDetailAroundItemClickListener(HouseDetailAroundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The first two rows do not map to houses, so the position is shifted by two. For example,
		// row 2 maps to houses[0], and rows 0 and 1 are ignored.
		position = position - 2;
		if (position >= 0 && position < activity.houses.size()){
            HouseEx house = activity.houses.get(position);
		    HouseDetail3Activity.startWithAttention(activity, house.getLoupanId(), false, house.getLoupanName());
		}
	}
}
