/*
 * Shows a map centred on the coordinates of a HouseDetail passed in the intent, reverse-geocodes
 * the map centre on a background thread, and lists the resulting addresses for the user to pick.
 * onCreate wires the list and the map touch listener, then runs searchAtMapCenter, which stores
 * the centre and hands it to AddressModifyGeocodeTask. The locate button does the same for the
 * stored location. Picking a row stores that address's coordinates through LocData.
 */
package com.selvono.android.social.ui;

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
import com.selvono.android.social.model.entity.HouseDetail;
import com.selvono.android.social.model.entity.LocData;
import com.selvono.android.social.model.entity.LocationEntity;
import com.selvono.android.social.ui.adapter.SelectableListAdapter;
import com.selvono.android.social.ui.base.BaseOverManageMapActivity;
import com.selvono.android.social.ui.entity.ChoiceAddressEntity;

import java.util.ArrayList;
import java.util.List;

public class MapAddressModifyActivity extends BaseOverManageMapActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	protected int maxResults = 10;
	/** 地址名称中的位置标记 **/
	String locationTag = "[位置]";
	/** 地址搜索工具 **/
	Geocoder geocoder;
	/** 当前解析获得的经纬度 **/
	double longitude, latitude;

	String selectedAddress;
	/**
	 * Raw geocoder results. onItemClick reads this list and choices at the same position, so both
	 * lists must hold the same entries in the same order.
	 */
	List<Address> addresses;
	private ImageView locateButton;
	private ListView addressList;
	SelectableListAdapter<ChoiceAddressEntity> addressAdapter;
	private int selectedIndex = 0;

	List<ChoiceAddressEntity> choices = new ArrayList<ChoiceAddressEntity>();
	Handler handler = new MapAddressModifyHandler(this);
	MapViewListener mapListener = new AddressModifyMapMoveListener(this);
	private HouseDetail houseDetail;

	@Override
	protected final GeoPoint getCenterPoint() {
		
		// The intent must carry a HouseDetail under "housedetail". Computing the centre also keeps
		// it in houseDetail.
		houseDetail = (HouseDetail)getIntent().getSerializableExtra("housedetail");
		double lat = houseDetail.getLat();
		double lng = houseDetail.getLng();
		// Degrees are scaled to the integer microdegrees GeoPoint takes and truncated, e.g.
		// latitude 31.2304 becomes 31230400.
		return new GeoPoint((int) (lat * 1e6), (int) (lng * 1e6));
	}

	@Override
	protected final ViewGroup getOverlayView() {
		return null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		geocoder = new Geocoder(this);

		locateButton = (ImageView) findViewById(R.id.town_locate_btn);
		locateButton.setOnClickListener(this);
		addressList = (ListView) findViewById(R.id.address_list);
		addressAdapter = new SelectableListAdapter<ChoiceAddressEntity>(
				activity, choices, selectedIndex);
		addressList.setAdapter(addressAdapter);
		addressList.setOnItemClickListener(this);
		getMapView().setOnTouchListener(new AddressModifyTouchListener(this));
		// Looks up addresses for the initial centre only after the list and adapter are in place.
		searchAtMapCenter();
	}
	/**
	 * 查找当前地图中心点位置及相关地址
	 */
	final void searchAtMapCenter() {
		GeoPoint geo = getMapView().getMapCenter();
		String info = "获取经度：" + geo.getLongitudeE6() + "  纬度："
				+ geo.getLatitudeE6();
		// Converts back from microdegrees, e.g. 121473700 becomes 121.4737, and keeps the centre
		// in the fields before the lookup starts.
		longitude = geo.getLongitudeE6() / 1E6;
		latitude = geo.getLatitudeE6() / 1E6;
		reverseGeocode(latitude, longitude);

	}

	/**
	 * 反解析经度纬度到地址
	 */
	private void reverseGeocode(double latitude, double longitude) {
		// Each call starts its own thread, so the geocoder lookup stays off the UI thread.
		new Thread(
				new AddressModifyGeocodeTask(this, latitude, longitude)).start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.town_locate_btn:
			locateOnFirstFix();
			LocationEntity locData = ModelManager.getInstance()
					.getMessageStore().getLocation(false);
			reverseGeocode(locData.getLatitude(), locData.getLongitude());
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		// Leaves the adapter alone when the tapped row is already selected.
		if (position != addressAdapter.getSelectedPosition()) {
			addressAdapter.setSelectedPosition(position);
		}

		latitude = addresses.get(position).getLatitude();
		longitude = addresses.get(position).getLongitude();
		// Strips the "[位置]" tag, so a feature name "[位置]Park Road" is stored as "Park Road".
		selectedAddress = choices.get(position).getFeatureName()
				.replace(locationTag, "");

		// Only records the choice in LocData; the activity stays open.
		LocData.setLocData(latitude, longitude);

	}
	
}
