/*
 * Opens the circle detail for the clicked row of the attention list.
 */
package com.selvono.android.social.ui;

import android.view.View;
import android.widget.AdapterView;

import com.selvono.android.social.model.entity.CircleHouseEntity;
import com.selvono.android.social.ui.plugin.circle.CircleDetailActivity;

/**
 * Simple item click listener for the owner attention list view.
 */
final class OwnerAttentionItemClickListener implements AdapterView.OnItemClickListener {
	final OwnerAttentionCircleListActivity activity;

	OwnerAttentionItemClickListener(OwnerAttentionCircleListActivity attentionCircleListActivity) {
		activity = attentionCircleListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The position is shifted down by one, so position 1 maps to houses index 0. Any failure,
		// such as a bad index or null houses, is caught and the click does nothing.
		int housePosition = position - 1;
		
		try {
			CircleHouseEntity house = (CircleHouseEntity) activity.houses.get(housePosition);
			CircleDetailActivity.launch(activity.activity, house);
		} catch (Exception e) {
		}
	}
}
