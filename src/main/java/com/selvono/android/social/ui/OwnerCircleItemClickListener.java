/*
 * Opens the house detail for a clicked circle row.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.CircleHouseEntity;

/**
 * Item click listener that opens the house detail of the clicked circle.
 */
final class OwnerCircleItemClickListener implements AdapterView.OnItemClickListener {
	final OwnerCircleActivity activity;

	OwnerCircleItemClickListener(OwnerCircleActivity ownerCircleActivity) {
		activity = ownerCircleActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The index comes from the Integer tag on the row's tag_layout view, not from the click
		// position. Rows without that view are ignored.
		View tag = view.findViewById(R.id.tag_layout);

		if (tag != null) {
			int circleTagIndex = (Integer) tag.getTag();

			CircleHouseEntity circleHouseEntity = (CircleHouseEntity) activity.houseList.get(circleTagIndex);
			int houseId = circleHouseEntity.getLoupanId();
			String houseName = circleHouseEntity.getLoupanName();

			// The house id and name from the entity are passed with the constant 256.
			HouseDetail3Activity.startWithType(activity, houseId, 256, houseName);
		}
	}
}
