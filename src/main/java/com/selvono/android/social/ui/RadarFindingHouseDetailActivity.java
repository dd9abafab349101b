/*
 * Shows the search condition passed in as a message and loads property consultants near the given
 * coordinates into a grid. start() packs the message, district, coordinates, city and house count
 * into extras. onCreate reads them back and calls loadNearbyConsultants once, with the results
 * delivered to FindingHouseConsultantCallback. Taps on grid items go to
 * ConsultantItemClickListener, and the back button finishes the screen with a slide animation.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.PropertyConsultant;
import com.selvono.android.social.model.entity.PropertyConsultantWrapper;
import com.selvono.android.social.model.face.Callback;
import com.selvono.android.social.model.face.HouseApi;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class RadarFindingHouseDetailActivity extends Activity implements
		View.OnClickListener {
	/**
	 * houseCount travels under the key "size"; every other key matches its parameter name.
	 */
	public static void start(Activity act, String msg, int districtId,
			double latitude, double longitude, int cityId, int houseCount) {

		Intent intent = new Intent(act, RadarFindingHouseDetailActivity.class);
		intent.putExtra("msg", msg);
		intent.putExtra("districtId", districtId);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		intent.putExtra("cityId", cityId);
		intent.putExtra("size", houseCount);
		act.startActivity(intent);
		UIHelper.animSwitchActivity(act, AnimDisplayMode.PUSH_LEFT_ENTER);
	}

	private TextView titleView;
	private TextView msgView;

	private Intent intent;
	TextView leftView;

	TextView rightView;
	GridView consultantGrid;
	private HouseApi searcher;
	private int districtId;
	private int cityId;
	private double latitude;
	private double longitude;
	/**
	 * Holds an int house count widened to double.
	 */
	private double size;
	private Callback<PropertyConsultantWrapper> consultantCallback = new FindingHouseConsultantCallback(
			this);
	List<PropertyConsultant> consultants;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activtiy_radar_finding_house);
		intent = getIntent();
		findViewById(R.id.go_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.middle_title);
		titleView.setText(R.string.title_radar_activity);
		msgView = (TextView) findViewById(R.id.condiction_label);

		leftView = (TextView) findViewById(R.id.label_one);
		rightView = (TextView) findViewById(R.id.label_two);

		consultantGrid = (GridView) findViewById(R.id.radar_find_house_consultant_gridview);
		// The message store doubles as the HouseApi here, as on the screen that launches this one.
		searcher = ModelManager.getInstance().getMessageStore();
		consultantGrid
				.setOnItemClickListener(new ConsultantItemClickListener(this));
		String msg = intent.getStringExtra("msg");
		msgView.setText(msg);
		// Missing extras fall back to -1 for the ids and 0.0 for the coordinates, and those values
		// are still sent with the consultant request.
		districtId = intent.getIntExtra("districtId", -1);
		cityId = intent.getIntExtra("cityId", -1);
		latitude = intent.getDoubleExtra("latitude", 0.0D);
		longitude = intent.getDoubleExtra("longitude", 0.0D);
		// "size" is put as an int by start()
		size = intent.getIntExtra("size", 0);
		searcher.loadNearbyConsultants(this, consultantCallback, districtId,
				latitude, longitude, cityId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			finish();
			// Plays PUSH_LEFT_ENTER on the way out too, the same mode that start() uses on the way
			// in.
			UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_LEFT_ENTER);
			break;

		default:
			break;
		}

	}
}
