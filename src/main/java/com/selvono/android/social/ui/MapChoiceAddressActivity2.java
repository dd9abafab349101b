/*
 * Map address picker that starts at the stored current location, reverse-geocodes the map centre
 * on a background thread through ChoiceAddress2GeocodeTask, and fills a selectable list with the
 * results. Results go back through sendResult, which puts ADDRESS, LATITUDE and LONGTITUDE with
 * RESULT_OK and finishes. sendResult runs on a row tap or from the first onClick case. The right
 * button is routed to onClick, and isCustomOverlayEnabled simply finishes without setting a
 * result.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.geocoder.Geocoder;
import com.amap.mapapi.map.MapViewListener;
import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.model.util.Constants;
import com.selvono.android.social.ui.adapter.SelectableListAdapter;
import com.selvono.android.social.ui.base.BaseOverLayMapActivity;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择Activity
 * 
 */
public class MapChoiceAddressActivity2 extends BaseOverLayMapActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	protected int maxResults = 10;
	/** 地址名称中的位置标记 **/
	String locationTag = "[位置]";
	/**
	 * 搜索工具
	 */
	Geocoder geocoder;
	/** 当前解析获得的经纬度 **/
	double longitude, latitude;
	/** 当前解析获得的地址 **/
	String selectedAddress;
	/**
	 * Index-aligned with choices, since onItemClick reads both at the same position.
	 */
	List<Address> addresses;
	private ImageView locateButton;
	private ListView addressList;
	SelectableListAdapter<ChoiceAddressEntity> addressAdapter;
	private int selectedIndex = 0;

	List<ChoiceAddressEntity> choices = new ArrayList<ChoiceAddressEntity>();
	Handler handler = new ChoiceAddress2Handler(this);
	MapViewListener mapListener = new ChoiceAddress2MapMoveListener(this);

	@Override
	protected final boolean isCustomOverlayEnabled() {
		// Nothing is passed to setResult here, so the caller sees the platform's default
		// RESULT_CANCELED.
		finish();
		return false;
	}

	@Override
	protected final GeoPoint getCenterPoint() {

		double lat = ModelManager.getInstance().getMessageStore().getLocation(false)
				.getLatitude();
		double lng = ModelManager.getInstance().getMessageStore().getLocation(false)
				.getLongitude();

		// Microdegree conversion with truncation, e.g. 31.2304 becomes 31230400.
		return new GeoPoint((int) (lat * 1e6), (int) (lng * 1e6));
	}

	@Override
	protected final ViewGroup getOverlayView() {
		return null;
	}

	@Override
	protected final int getMarkerResId() {
		return R.drawable.picker;
	}

	@Override
	protected final void bindItemView(ViewGroup convertView, int position) {
	}

	@Override
	public final boolean handleBack() {
		return false;
	}

	@Override
	protected final boolean shouldLocate() {
		return true;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.choice_address_layout;
	}

	@Override
	protected final int getZoomLevel() {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		geocoder = new Geocoder(this);

		showButtons(false);
		setTitles("地图选点", "发送");
		rightButton.setTextColor(getResources().getColor(R.color.red));

		locateButton = (ImageView) findViewById(R.id.town_locate_btn);
		locateButton.setOnClickListener(this);
		// The right button shares onClick with the locate button; which case it reaches depends on
		// its view id.
		rightButton.setOnClickListener(this);
		addressList = (ListView) findViewById(R.id.address_list);
		addressAdapter = new SelectableListAdapter<ChoiceAddressEntity>(
				activity, choices, selectedIndex);
		addressList.setAdapter(addressAdapter);
		addressList.setOnItemClickListener(this);
		getMapView().setOnTouchListener(new ChoiceAddress2TouchListener(this));
		searchAtMapCenter();
	}

	/**
	 * 查找当前地图中心点位置及相关地址
	 */
	final void searchAtMapCenter() {
		GeoPoint geo = getMapView().getMapCenter();
		String info = "获取经度：" + geo.getLongitudeE6() + "  纬度："
				+ geo.getLatitudeE6();
		// Stores the centre in degrees before the asynchronous lookup, e.g. 121473700 becomes
		// 121.4737.
		longitude = geo.getLongitudeE6() / 1E6;
		latitude = geo.getLatitudeE6() / 1E6;
		reverseGeocode(latitude, longitude);

	}

	/**
	 * 反解析经度纬度到地址
	 */
	private void reverseGeocode(double latitude, double longitude) {
		// A new thread per lookup keeps geocoding off the UI thread.
		new Thread(new ChoiceAddress2GeocodeTask(this, latitude, longitude))
				.start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This case matches a raw id value rather than an R constant, and sends the current
		// selection.
		case 2131230768:
			sendResult();
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.town_locate_btn:
			// Recentres through the base class, then looks up the stored location, not the current
			// map centre.
			locateOnFirstFix();
			LocationEntity locData = ModelManager.getInstance()
					.getMessageStore().getLocation(false);
			reverseGeocode(locData.getLatitude(), locData.getLongitude());
			break;
		default:
			break;
		}
	}

	/**
	 * Sends whatever the fields hold at that moment. Before any row is tapped, selectedAddress may
	 * still be null, and the coordinates are those last stored by searchAtMapCenter or by other
	 * code that can reach these fields.
	 */
	private void sendResult() {
		Intent result = new Intent();
		result.putExtra(Constants.ADDRESS, selectedAddress);
		result.putExtra(Constants.LATITUDE, latitude);
		result.putExtra(Constants.LONGTITUDE, longitude);
		setResult(Activity.RESULT_OK, result);
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		// Avoids re-selecting the row that is already selected.
		if (position != addressAdapter.getSelectedPosition()) {
			addressAdapter.setSelectedPosition(position);
		}

		latitude = addresses.get(position).getLatitude();
		longitude = addresses.get(position).getLongitude();
		// Removes the "[位置]" tag, e.g. "[位置]Park Road" becomes "Park Road".
		selectedAddress = choices.get(position).getFeatureName()
				.replace(locationTag, "");

		// Tapping a row both selects it and sends it, so the screen closes at once.
		sendResult();

	}

}
