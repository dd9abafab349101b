package com.selvono.android.social.ui;

import com.amap.mapapi.map.MapViewListener;

final class MapMoveFinishListener implements MapViewListener{

	final MapAddressActivity activity;
	
	MapMoveFinishListener(MapAddressActivity addressActivity){
		activity = addressActivity;
	} 
	
	@Override
	public final void onMapMoveFinish() {
		// Runs on every finished move, so the center is geocoded once per pan.
		MapAddressActivity.reverseGeocodeCenter(activity);
		
	}
}
