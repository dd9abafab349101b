/*
 * Map screen that opens a MapView with built-in zoom controls and centers it on a fixed GeoPoint
 * at zoom 15. It then adds a LocationOverlay, built with this activity and the map, to the map's
 * overlays.
 */
package com.selvono.android.social.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MyLocationOverlay;
import com.selvono.android.social.R;

public class MyLoctionActivity extends MapActivity{

	MapView mapView;
	MapController mapController;
	GeoPoint centerPoint;
	Point screenPoint;
	LocationOverlay customLocationOverlay;
	MyLocationOverlay myLocationOverlay;
	private Handler handler = new LocationMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_location);
		mapView = (MapView)findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		mapController.setZoom(15);
		centerPoint = new GeoPoint( 24982378,118304923);
		mapController.setCenter(centerPoint);
		// The zoom is set again to the same level 15 after centering.
		mapController.setZoom(15);
		customLocationOverlay = new LocationOverlay(this,this,mapView);
		
		
		mapView.getOverlays().add(customLocationOverlay);

	}	
}
