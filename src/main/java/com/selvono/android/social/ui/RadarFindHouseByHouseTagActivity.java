/*
 * Lets the user pick one of three house categories and opens RadarFindHouseActivity with the
 * matching type. The new-house tag sends 0, the ESF tag 1 and the rent tag 2. Each tag first
 * checks login and opens nothing when the user is redirected. start launches this screen with the
 * left-push transition.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

/**雷达搜索类型 */
public class RadarFindHouseByHouseTagActivity extends Activity implements OnClickListener{
	/**
	 * Holds the same "TAG" string as RadarFindHouseActivity.typeExtraKey.
	 */
	public static String extraTagKey = "TAG";
	public static String newHouseType = "NEWHOUSE";
	public static String esfType = "ESF";
	public static String rentType = "CZF";
	private Button backButton;
	private Button houseButton;
	private TextView titleText;
	private TextView hintText;
	private TextView newHouseTagView;
	private TextView esfTagView;
	private TextView rentTagView;
	private RadarFindHouseByHouseTagActivity self;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radar_findhouse_houstag);
		// self refers to this activity and is what onClick passes to RadarFindHouseActivity.start.
		self = this;
		backButton = (Button) findViewById(R.id.topnavi_back);
		titleText = (TextView) findViewById(R.id.text_title);
		backButton.setOnClickListener(this);
		// Shares its title string with RadarFindHouseActivity.
		titleText.setText(R.string.radar_findhouse_title);
		houseButton = (Button) findViewById(R.id.add_house_button);
		houseButton.setOnClickListener(this);
		hintText = (TextView) findViewById(R.id.radar_findhouse_hinttitle);
		newHouseTagView = (TextView) findViewById(R.id.radar_new_house_iconTag);
		esfTagView = (TextView) findViewById(R.id.radar_esf_house_iconTag);
		rentTagView = (TextView) findViewById(R.id.radar_rent_house_iconTag);
		newHouseTagView.setOnClickListener(this);
		esfTagView.setOnClickListener(this);
		rentTagView.setOnClickListener(this);
	}
	
	@Override 
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.topnavi_back:
			onBackPressed();
			break;
		case R.id.radar_new_house_iconTag:
			// The list opens only when redirectIfNotLoggedIn returns false; the same check guards
			// all three tags.
			if(!UiUtils.redirectIfNotLoggedIn(this)){
				RadarFindHouseActivity.start(self,0);
			}
			break;
		case R.id.radar_esf_house_iconTag:
			if(!UiUtils.redirectIfNotLoggedIn(this)){
				RadarFindHouseActivity.start(self,1);
			}
			break;
		case R.id.radar_rent_house_iconTag:
			if(!UiUtils.redirectIfNotLoggedIn(this)){
				RadarFindHouseActivity.start(self,2);
			}
			break;
		default:
			break;
		}
	}
	
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, RadarFindHouseByHouseTagActivity.class));
		UIHelper.animSwitchActivity(activity,AnimDisplayMode.PUSH_LEFT_ENTER);
	}
}
