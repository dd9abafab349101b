/*
 * Lists saved find-house requests for one search type and lets the user start a new request or
 * open an existing one. The type comes from the TAG extra set by start and is 0, 1 or 2, each
 * routing to its own detail screen. loadHouses re-reads the type, fetches the requests from the
 * session store and installs a new adapter. It runs in onCreate and again in each onResume, so the
 * list picks up requests added on the detail screens.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.adapter.RadarRequestHouseAdapter;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;
import com.selvono.android.social.ui.widget.PullToRefreshBase.Mode;
import com.selvono.android.social.ui.widget.PullToRefreshListView;

import java.util.List;

public class RadarFindHouseActivity extends Activity implements OnClickListener,OnItemClickListener{
	/**
	 * Extra key read in loadHouses; start writes the type under it.
	 */
	public static String typeExtraKey = "TAG";
	private int searchType;
	private Button backButton;
	private TextView titleText;
	private Button houseButton;
	private PullToRefreshListView listView;
	private RadarRequestHouseAdapter houseAdapter;
	private List<RadarFindRequestHouseEntity> houses;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radar_findhouse);
		backButton = (Button) findViewById(R.id.topnavi_back);
		titleText = (TextView) findViewById(R.id.text_title);
		backButton.setOnClickListener(this);
		titleText.setText(R.string.radar_findhouse_title);
		houseButton = (Button) findViewById(R.id.add_house_button);
		houseButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.radarRequestHistoryLV);
		// Pull-to-refresh is turned off; reloading happens through onResume instead.
		listView.setMode(Mode.DISABLED);
		listView.setOnItemClickListener(this);
		loadHouses();
	}
	@Override 
	protected void onResume(){
		// This runs before super.onResume, and on first start right after onCreate too, so the
		// list is loaded twice when the screen opens.
		loadHouses();
		super.onResume();
	}
	
	private void loadHouses(){
		// A missing extra gives type 0.
		searchType = getIntent().getIntExtra(typeExtraKey, 0);
		houses = ModelManager.getInstance().getSessionStore().getFindHouseRequests(searchType);
		houseAdapter = new RadarRequestHouseAdapter(this,houses);
		this.listView.setAdapter(houseAdapter);
	}
	@Override 
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.topnavi_back:
			onBackPressed();
			break;
		case  R.id.add_house_button:
			// A true result means the user was sent to log in, so no request screen opens.
			if(UiUtils.redirectIfNotLoggedIn(this)){
				return;
			}
			switch (searchType) {
			case 0:
				RadarFindHouseDetailActivity.start(this);
				break;
			case 1:
				// Types 1 and 2 share EsfRadarFindHouseDetailActivity and differ only in the
				// number passed to launch.
				EsfRadarFindHouseDetailActivity.launch(this, 5);
				break;
			case 2:
				EsfRadarFindHouseDetailActivity.launch(this, 2);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	public static void start(Activity activity,int type) {
		Intent intent = new Intent(activity,RadarFindHouseActivity.class);
		intent.putExtra(typeExtraKey, type);
		activity.startActivity(intent);
		UIHelper.animSwitchActivity(activity,AnimDisplayMode.PUSH_LEFT_ENTER);
	}
	/**
	 * 列表点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is shifted down by one before indexing, so position 1 reads the first request.
		RadarFindRequestHouseEntity entity = houses.get(position - 1);
		switch (searchType) {
		case 0:
			// Type 0 passes the district through Integer.valueOf, while types 1 and 2 pass
			// getDistrictId unchanged to the same ESF screen.
			RadarFindingHouseDetailActivity.start(this, entity.getMsg(), 
					Integer.valueOf(entity.getDistrictId()), entity.getLatitude(), entity.getLongitude(), entity.getCityId(),entity.getSize());
			break;
		case 1:
			EsfRadarFindingHouseDetailActivity.launch(this, entity.getMsg(),entity.getDistrictId(),entity.getLatitude(),entity.getLongitude(),entity.getCityId(),entity.getSize());
			break;
		case 2:
			EsfRadarFindingHouseDetailActivity.launch(this, entity.getMsg(),entity.getDistrictId(),entity.getLatitude(),entity.getLongitude(),entity.getCityId(),entity.getSize());
			break;
		default:
			break;
		}	
	}
}
