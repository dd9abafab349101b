/*
 * Handles taps in CircleSelectActivity's house list, whose rows are either houses or search
 * history entries. A house row opens HouseDetail3Activity with its Loupan id, name and the
 * activity's attentionMode; a history row runs searchHouses again with its stored key.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.HouseDetail3Activity;

final class HouseItemClickListener implements AdapterView.OnItemClickListener {

	HouseItemClickListener(CircleSelectActivity circleselectactivity) {
		this.activity = circleselectactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row kind is found by which view id it contains; a row with neither id is ignored.
		View view1 = view.findViewById(R.id.circle_select_loupan);
		if (view1 != null) {
			CircleHouseEntity houseEntity = (CircleHouseEntity) view1.getTag();
			int houseId = houseEntity.getLoupanId();
            String loupanName = houseEntity.getLoupanName();
			HouseDetail3Activity.startWithAttention(this.activity, houseId, this.activity.attentionMode, loupanName);
		} else {
			View view2 = view.findViewById(R.id.tv_history);
			if (view2 != null) {
				String key = (String) view2.getTag();
				this.activity.searchHouses(key);
			}
		}
	}

	final CircleSelectActivity activity;
}
