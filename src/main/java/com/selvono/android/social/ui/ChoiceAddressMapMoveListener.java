/*
 * Map listener that asks the activity to search again at the map centre each time the map finishes
 * moving.
 */
package com.selvono.android.social.ui;

import com.amap.mapapi.map.MapViewListener;

final class ChoiceAddressMapMoveListener implements MapViewListener {

	final MapChoiceAddressActivity activity;

	ChoiceAddressMapMoveListener(MapChoiceAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMapMoveFinish() {
		activity.searchAtMapCenter();
	}

}
