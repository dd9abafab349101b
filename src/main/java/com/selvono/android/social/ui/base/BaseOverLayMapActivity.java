/*
 * Base map screen on the AMap SDK. Subclasses supply the layout, zoom, centre, marker icon, an
 * optional floating view and back handling through abstract methods. onCreate wires the title bar,
 * map controller and a my-location overlay from these. showItems replaces every map overlay with
 * one ManageOverlay per item, all sharing the subclass's floating view. Location updates follow
 * the lifecycle: enabled in onResume, disabled in onPause.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MyLocationOverlay;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.BaseMapItemData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOverLayMapActivity extends BaseMapActivity{


	
	protected abstract int getLayoutResId();
	protected abstract boolean shouldLocate();
	protected abstract GeoPoint getCenterPoint();
	protected abstract void bindItemView(ViewGroup baseView,int whichOne);
	protected abstract ViewGroup getOverlayView();
	/**
	 * The title bar's right action (MapActionClickListener).
	 */
	protected abstract boolean isCustomOverlayEnabled();
	protected abstract int getMarkerResId();
	public abstract boolean handleBack();
	protected abstract int getZoomLevel();
	
	public Button backButton, rightButton;
	private TextView titleView;

	MyLocationOverlay locationOverlay;
	MapView mapView;
	MapController mapController;
	/**
	 * Default zoom. onCreate replaces it with any positive getZoomLevel result, and showItems
	 * reuses it.
	 */
	private int zoomLevel = 15;
	public Activity activity;
	ArrayList<BaseMapItemData> items = new ArrayList<BaseMapItemData>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain btnRightAction and map_view; both are dereferenced in this
		// method.
		setContentView(getLayoutResId());
		activity = this;
		backButton = (Button)findViewById(R.id.btnBack);
		rightButton = (Button)findViewById(R.id.btnRightAction);
		titleView = (TextView)findViewById(R.id.title);
		
		rightButton.setOnClickListener(new MapActionClickListener(this));
		
		mapView = (MapView)findViewById(R.id.map_view);
		mapView.setBuiltInZoomControls(false);
		mapView.setVisibility(View.VISIBLE);

		mapController = mapView.getController();
		// A zero or negative value keeps 15. For example, getZoomLevel returning 0 gives zoom 15,
		// and returning 12 gives 12. It is called twice, so it should return the same value each
		// time.
		if (getZoomLevel() > 0){
		   zoomLevel = getZoomLevel();
		}
		mapController.setZoom(zoomLevel);
		
		GeoPoint geoPoint = getCenterPoint();
		if (geoPoint != null){
			mapController.setCenter(geoPoint);
		}
		// This overlay is added before any items; a later showItems clears every overlay, this one
		// included.
		locationOverlay = new MyLocationOverlay(this, mapView);	
        mapView.getOverlays().add(locationOverlay);
        // LocateMessageRunnable runs once the overlay gets its first location fix.
        if (shouldLocate()) {
        	locateOnFirstFix();
        }
        // getOverlayView is called three times here, so it must return the same view each time.
        // The view is attached with a null GeoPoint and starts hidden.
        if (getOverlayView() != null) {
        	// 51 = Gravity.TOP | Gravity.LEFT
        	mapView.addView(getOverlayView(),new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,51));
        	getOverlayView().setVisibility(View.GONE);
        }
	}
	
    public final void showButtons(boolean showRight){
    	backButton.setVisibility(View.VISIBLE);
    	titleView.setVisibility(View.VISIBLE);
    	if (!showRight){
    		// INVISIBLE rather than GONE, so the button keeps its space in the title bar.
    		rightButton.setVisibility(View.INVISIBLE);
    	}else{
    		rightButton.setVisibility(View.VISIBLE);
    	}
    }
    
    public final void setTitles(String title, String rightButtonTitle){
    	// A null argument leaves that text unchanged, so title and button text can be set
    	// separately.
    	if (title != null) titleView.setText(title);
    	if (rightButtonTitle != null) rightButton.setText(rightButtonTitle);
    }
    
    public final void locateOnFirstFix(){
    	// mapController is assigned in onCreate, so this only skips the request when called before
    	// onCreate, when locationOverlay is also still null.
    	if (mapController != null){
    		locationOverlay.runOnFirstFix(new LocateMessageRunnable(this));
    	}
    }

	public final MapView getMapView(){
		return mapView;
	}
	
    public Handler handler = new MyLocationHandler(this);
	
    public final void showItems(List<BaseMapItemData>its){
		// Removes all existing overlays, including the my-location overlay from onCreate, before
		// the new markers go on.
		mapView.getOverlays().clear();
		mapView.invalidate();
		// A null or empty list leaves the map with no overlays at all.
		if (its != null && its.size() > 0){
			// Degrees become integer microdegrees for GeoPoint; for example, latitude 39.9 becomes
			// 39900000, and the cast truncates toward zero. The map centres on the first item.
			GeoPoint geoPoint = new GeoPoint((int)(its.get(0).douLatitude * 1e6), (int)(its.get(0).douLongtitude* 1e6));
			mapController.setCenter(geoPoint);
			mapController.setZoom(zoomLevel);
            Drawable defaultDrawable = this.getResources().getDrawable(R.drawable.icon_location_marker);
			// A result of 0 means the default location marker is used for items without their own
			// drawable.
			int markerId = getMarkerResId();
            Drawable otherDrawable = null;
            if (markerId != 0){
                otherDrawable = this.getResources().getDrawable(markerId);
            }else{
            	otherDrawable = defaultDrawable;
            }
			for(int idx=0; idx<its.size(); idx++) {
				BaseMapItemData item = its.get(idx);
                // The shared drawable is written into the item itself, so the item keeps it on
                // later calls even if getMarkerResId changes.
                if (item.markerDrawable == null){
            	    item.markerDrawable = otherDrawable;
                }
                Drawable          markerDrawable = item.markerDrawable;
                // Bounds are set to the drawable's intrinsic size. Items sharing one drawable
                // share these bounds.
                markerDrawable.setBounds(0, 0, markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight());
                // Each item gets its own one-element list plus its index, so every ManageOverlay
                // carries a single marker.
                ArrayList<BaseMapItemData> array = new ArrayList<BaseMapItemData>();
                array.add(item);
                ManageOverlay overlay = new ManageOverlay(this,this,mapView,markerDrawable,getOverlayView(),array,idx);
                mapView.getOverlays().add(overlay);
                
			}
		}
    }
	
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
		// A true result from handleBack consumes the press. Otherwise, a parent activity receives
		// it, and only without a parent does the default behaviour run.
		if (handleBack()) return;
		if (getParent() != null) {
			getParent().onBackPressed();			
			return;
		};
		super.onBackPressed();
	}
	
}
