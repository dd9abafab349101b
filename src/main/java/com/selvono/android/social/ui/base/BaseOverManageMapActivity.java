/*
 * Map base with the fixed layout ac_overlay_map and zoom 15. onCreate centres the map on the
 * subclass's point if one is given and adds a my-location overlay. It always requests a first-fix
 * callback through ManageLocateRunnable. Location updates are enabled in onResume and disabled in
 * onPause. Back presses go to a parent activity when there is one.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MyLocationOverlay;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.BaseMapItemData;

import java.util.ArrayList;

public abstract class BaseOverManageMapActivity extends BaseMapActivity{


	protected abstract GeoPoint getCenterPoint();
	
	protected abstract ViewGroup getOverlayView();


	MapView mapView;
	MapController mapController;
	private int zoomLevel = 15;
	public Activity activity;
	ArrayList<BaseMapItemData> items = new ArrayList<BaseMapItemData>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain map_view, which is dereferenced straight away.
		setContentView(R.layout.ac_overlay_map);
		activity = this;
		mapView = (MapView)findViewById(R.id.map_view);
		mapView.setBuiltInZoomControls(false);
		mapView.setVisibility(View.VISIBLE);

		mapController = mapView.getController();

		mapController.setZoom(zoomLevel);
		
		GeoPoint geoPoint = getCenterPoint();
		if (geoPoint != null){
			mapController.setCenter(geoPoint);
		}
		// locationOverlay is declared further down the class; field order does not matter for use
		// inside methods.
		locationOverlay = new MyLocationOverlay(this, mapView);	
        mapView.getOverlays().add(locationOverlay);
        locateOnFirstFix();
	}
	
    public final void locateOnFirstFix(){
    	// Only false before onCreate has run, when locationOverlay would also still be null.
    	if (mapController != null){
    		locationOverlay.runOnFirstFix(new ManageLocateRunnable(this));
    	}
    }

	public final MapView getMapView(){
		return mapView;
	}
	
    public Handler handler = new ManageLocateHandler(this);
	MyLocationOverlay locationOverlay;
    
	
	@Override
	protected void onPause() {
		locationOverlay.disableMyLocation();
		super.onPause();
	}

	@Override
	protected void onResume() {
		locationOverlay.enableMyLocation();
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
    public void onBack(View view){
    	onBackPressed();
    }
	
	@Override
	public void onBackPressed() {
		// With no handleBack hook here, a parent activity always gets the press first.
		if (getParent() != null) {
			getParent().onBackPressed();			
			return;
		};
		super.onBackPressed();
	}
	
}
