/*
 * Opens a map centred on one house and marks it with an overlay, taking the house name and
 * coordinates from the intent extras. The same GeoPoint serves as both the map centre and the
 * overlay anchor, so the marker starts in the middle of the view at zoom level 15.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.BaseMapActivity;

public class GaodeHouseMapActivity extends BaseMapActivity {
	private TextView houseNameView;
	private TitleBarHelper houseOverlay;
	private MapView mapView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gaode_map);
		Intent intent = getIntent();
		String houseName = intent.getStringExtra("houseName");
		double latitude = intent.getDoubleExtra("latitude", 0f);
		double longitude = intent.getDoubleExtra("longitude", 0f);
		// Coordinates may arrive as doubles or as strings. A double of 0, which is also the
		// default when the extra is missing, is treated as absent, and the string extra under the
		// same key is parsed instead.
		if (latitude==0f) {
			latitude = Double.valueOf(intent.getStringExtra("latitude")); 
		} 
		if (longitude==0f) {
			longitude = Double.valueOf(intent.getStringExtra("longitude"));
		} 
		
		mapView = (MapView) findViewById(R.id.mapview);
		mapView.setBuiltInZoomControls(true); // 设置启用内置的缩放控件
		mapView.setVisibility(View.VISIBLE);
		MapController mMapController = mapView.getController(); // 得到mMapView的控制权,可以用它控制和驱动平移和缩放
		// Degrees are scaled to microdegrees and truncated by the int cast. For example, latitude
		// 31.2304 becomes 31230400, and any digits past the sixth decimal are dropped.
		GeoPoint point = new GeoPoint((int) (latitude * 1E6),
                (int) (longitude * 1E6)); // 用给定的经纬度构造一个GeoPoint，单位是微度 (度 * 1E6)
		mMapController.setCenter(point); // 设置地图中心点
		mMapController.setZoom(15); // 设置地图zoom级别
		
		// The overlay receives the house name and the same point used as the map centre.
		GaodeHouseOverlay overlay = new GaodeHouseOverlay(this, houseName, point);
		mapView.getOverlays().add(overlay); // 向Map添加图层
		
		houseNameView = (TextView) findViewById(R.id.name);
		houseNameView.setText(houseName);
		houseOverlay = new TitleBarHelper(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
	@Override
	protected boolean isRouteDisplayed() {
		// Returning false tells the map base activity that no route is shown on this map.
		return false;
	}
}
