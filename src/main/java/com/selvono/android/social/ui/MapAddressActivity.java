/*
 * Lets the user pick a point on the map and hands it back to the caller as an address with
 * coordinates. The map starts centered on the stored location. reverseGeocodeCenter and
 * moveToPosition both store a point in the latitude and longitude fields and reverse geocode it
 * with ReverseGeocodeTask. isCustomOverlayEnabled returns the current fields as a RESULT_OK result
 * and finishes; back returns RESULT_CANCELED.
 */
package com.selvono.android.social.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapViewListener;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.base.BaseOverLayMapActivity;

/**
 * 地图选中坐标点之后反向编码到地址之后，再显示在页面上
 * 
 */
public class MapAddressActivity extends BaseOverLayMapActivity {

	@Override
	protected final int getLayoutResId() {
		return R.layout.mapaddress_xmactivity;
	}

	@Override
	protected final boolean shouldLocate() {
		return true;
	}

	@Override
	protected final ViewGroup getOverlayView() {
		return null;
	}

	@Override
	protected final int getMarkerResId() {
		return 0;
	}

	@Override
	protected final void bindItemView(ViewGroup parent, int index) {

	}

	@Override
	protected final GeoPoint getCenterPoint() {
		// Reads the stored location once per coordinate and converts it to microdegrees: a
		// latitude of 39.5 becomes 39500000.
		double latitude = ModelManager.getInstance().getMessageStore()
				.getLocation(false).getLatitude();
		double longitude = ModelManager.getInstance().getMessageStore()
				.getLocation(false).getLongitude();
		GeoPoint geoPoint = new GeoPoint((int) (latitude * 1E6),
				(int) (longitude * 1E6));

		LocationEntity entity = new LocationEntity();
		entity.setLatitude(latitude);
		entity.setLongitude(longitude);

		return geoPoint;
	}

	@Override
	protected final int getZoomLevel() {
		return 0;
	}

	@Override
	public final boolean handleBack() {
		return false;
	}

	@Override
	protected final boolean isCustomOverlayEnabled() {
		// Each call ends the screen: it puts the current address, latitude and longitude under the
		// Constants keys, sets RESULT_OK, finishes, and then returns false.
		Intent data = new Intent();
		data.putExtra(Constants.ADDRESS, address);
		data.putExtra(Constants.LATITUDE, latitude);
		data.putExtra(Constants.LONGTITUDE, longitude);
		setResult(RESULT_OK, data);
		this.finish();
		return false;
	}

	/**
	 * 地址控件
	 */
	TextView addressText;

	/**
	 * 纬度
	 */
	double latitude;

	/**
	 * 经度
	 */
	double longitude;

	/**
	 * 地址信息
	 */
	String address;

	/**
	 * 中心移动Marker
	 */
	private ImageView centerMarker;

	/**
	 * 屏幕高
	 */
	int screenHeight;

	/**
	 * 屏幕宽
	 */
	int screenWidth;

	/**
	 * 确定按钮
	 */
	private LinearLayout confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showButtons(true);
		setTitles("地图选点", "确定");
		screenHeight = UiUtils.getScreenHeight(this);
		screenWidth = UiUtils.getScreenWidth(this);
		centerMarker = (ImageView) findViewById(R.id.center_marker);
		centerMarker.setVisibility(View.GONE);

		// 显示当前地址
		addressText = (TextView) findViewById(R.id.txt_dangqiandizhi);
		addressText.setText(address);

		confirmButton = (LinearLayout) findViewById(R.id.ll_confirm);
		confirmButton.setOnClickListener(new AddressSubmitClickListener(this));
		getMapView().setOnTouchListener(new MapTouchUpListener(this));
		// The stored address is requested at start and delivered to addressCallback.
		ModelManager.getInstance().getMessageStore()
				.loadAddress(activity, addressCallback, false);
	}

	/**
	 * 取地图中心点坐标并反向编码
	 */
	static void reverseGeocodeCenter(MapAddressActivity activity) {
		// Reads the center of the map view in its own pixel coordinates.
		GeoPoint point = activity.getMapView().getProjection()
				.fromPixels(activity.getMapView().getWidth() / 2, activity.getMapView().getHeight() / 2);
		String info = "获取经度：" + point.getLongitudeE6() + "  纬度："
				+ point.getLatitudeE6();
		// The fields are converted back to degrees before geocoding, for example 116397000 becomes
		// 116.397. A confirm that comes before the address arrives therefore still returns this
		// point.
		activity.longitude = point.getLongitudeE6() / 1E6;
		activity.latitude = point.getLatitudeE6() / 1E6;
		Location location = new Location("MapAddressActivity");
		location.setLatitude(activity.latitude);
		location.setLongitude(activity.longitude);
		// Geocoding runs in the task, so this method returns before any address is known.
		new ReverseGeocodeTask(activity).execute(new Location[] { location });
	}

	Handler addressHandler = new AddressResultHandler(this);

	@Override
	public void onBackPressed() {
		// The cancel code is set before super.onBackPressed finishes the screen, so the caller
		// receives RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	Callback<AddressEntity> addressCallback = new AddressGeocodeCallback(this);

	/*
	 * 地图移动到点
	 */
	protected final void moveToPosition(double longtitude, double latitude) {
		// Parameters come longitude first, while GeoPoint takes latitude first. The map animates
		// to the point, which is then stored and reverse geocoded as in reverseGeocodeCenter.
		GeoPoint point = new GeoPoint((int) (latitude * 1E6),
				(int) (longtitude * 1E6));
		getMapView().getController().animateTo(point);
		this.longitude = longtitude;
		this.latitude = latitude;
		Location location = new Location("MapAddressActivity");
		location.setLatitude(this.latitude);
		location.setLongitude(this.longitude);
		new ReverseGeocodeTask(this).execute(new Location[] { location });
	}

	MapViewListener mapListener = new MapMoveFinishListener(this);
	
	@Override
	protected void onStart() {
		super.onStart();
	}

}
