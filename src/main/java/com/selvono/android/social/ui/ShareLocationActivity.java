/*
 * Shows one shared location on a map. onCreate builds a single BaseMapItemData from the intent
 * coordinates and passes it to showItems through a static list. The other overrides configure the
 * base map activity: no route, no self-locating, no custom overlay, zoom 15, and a header for the
 * address that is inflated once. The marker position comes from the "douLatitude"/"douLongtitude"
 * extras, but the map center comes from "strLatitude"/"strLongtitude". Any missing value in either
 * pair defaults to 0.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.BaseMapItemData;
import com.selvono.android.social.ui.base.BaseOverLayMapActivity;
import com.selvono.android.social.ui.overlay.FlipAnimationRunner;

import java.util.ArrayList;
import java.util.List;

public class ShareLocationActivity extends BaseOverLayMapActivity {

	private ViewGroup headerView;
	private BaseMapItemData locationItem;
	private TextView addressView, titleView2;
	String locationName;
	double latitude2, longitude2;

	public RelativeLayout mapLayout;
	
	private String title;

	/**
	 * Static, so every instance shares it. Each onCreate clears it and adds exactly one item.
	 */
	public static List<BaseMapItemData> sharedLocations = new ArrayList<BaseMapItemData>();
	FlipAnimationRunner	 locationOverlay2;
	Activity activity7;
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity7 = this;
		title="查看地理位置";

		setTitles(title, null);
		showButtons(false);
		
		mapLayout = (RelativeLayout) findViewById(R.id.mapViewPanel1);
		locationOverlay2 = new FlipAnimationRunner(this, 3);
		
		latitude2=getIntent().getDoubleExtra("douLatitude", 0);

		longitude2=getIntent().getDoubleExtra("douLongtitude", 0);
		locationName = "示例市示例区示例路一号";

		locationItem = new BaseMapItemData();
		locationItem.strTitle ="分享位置";
		locationItem.douLatitude = latitude2;
		locationItem.douLongtitude = longitude2;
		locationItem.strContent=locationName;
		locationItem.markerDrawable = getResources().getDrawable(R.drawable.marker_black);
		sharedLocations.clear();
		sharedLocations.add(locationItem);
		// titleView2 is assigned only in getOverlayView, so that method must have run before this
		// line.
		titleView2.setText(locationItem.strContent);
		showItems(sharedLocations);
		
		}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives RESULT_CANCELED.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected final boolean shouldLocate() {
		return false;
	}

	@Override
	protected final GeoPoint getCenterPoint() {
		double latitude = getIntent().getDoubleExtra("strLatitude", 0);
		double longitude = getIntent().getDoubleExtra("strLongtitude", 0);
		
		// GeoPoint takes integer microdegrees, so a latitude of 39.9 becomes 39900000. Missing
		// extras give 0, 0.
		return new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
	}

	@Override
	protected final ViewGroup getOverlayView() {
		// Inflated on the first call only. Later calls return the same view, and addressView and
		// titleView2 stay bound to it.
		if (headerView == null) {
			headerView = (ViewGroup) getLayoutInflater().inflate(
					R.layout.dialog_locatetalk_address, null);
			addressView = (TextView) headerView
					.findViewById(R.id.activity_locatetalk_dialog_address);
			
			titleView2=(TextView) headerView
					.findViewById(R.id.location_title);

		}

		return headerView;
	}

	@Override
	protected final int getMarkerResId() {
		return R.drawable.marker_black;
	}

	@Override
	protected final void bindItemView(ViewGroup headerView, int position) {
		// The headerView and position parameters are not used; the listener is attached to the
		// addressView field set in getOverlayView.
		addressView.setOnClickListener(new ShareLocationMapClickListener(
				this));

	}

	@Override
	protected final boolean isCustomOverlayEnabled() {
		return false;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.layout_share_location;
	}
	
	@Override
	public final boolean handleBack() {
		finish();
		return true;
	}

	@Override
	protected final int getZoomLevel() {
		return 15;
	}
	
	
}
