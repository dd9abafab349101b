/*
 * Map listener that asks the address-modify activity to search again at the map centre each time
 * the map finishes moving.
 */
package com.selvono.android.social.ui;

import com.amap.mapapi.map.MapViewListener;

final class AddressModifyMapMoveListener implements MapViewListener {

	final MapAddressModifyActivity activity;

	AddressModifyMapMoveListener(MapAddressModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMapMoveFinish() {
		activity.searchAtMapCenter();
	}

}
