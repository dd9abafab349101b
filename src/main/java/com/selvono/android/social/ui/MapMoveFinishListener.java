package com.selvono.android.social.ui;

import com.amap.mapapi.map.MapViewListener;

final class MapMoveFinishListener implements MapViewListener{

	final MapAddressActivity activity;
	
	MapMoveFinishListener(MapAddressActivity addressActivity){
		activity = addressActivity;
	} 
	
	@Override
	public final void onMapMoveFinish() {
		// Runs on every finished move, so getAddress is called once per pan.
		activity.getAddress();
		
	}
}
