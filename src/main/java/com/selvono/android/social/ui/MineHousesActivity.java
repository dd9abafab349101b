/*
 * Menu screen with three rows for the user's houses (new houses, esf houses and czf houses) plus a
 * back button, opened through start with a push-left animation. The new-house row opens
 * MineNewHouse directly. The other two rows first call UiUtils.redirectIfNotLoggedIn and open
 * their screen only when that call returns false.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.util.UiUtils;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

public class MineHousesActivity extends Activity implements View.OnClickListener {
	private TextView backButton;
	private TextView titleText;
	private View newHouseRow;
	private TextView esfHousesText;
	private TextView czfHousesText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_houses);
		backButton = (TextView)findViewById(R.id.layout_header_backBtn);
		newHouseRow = findViewById(R.id.row_loupan);
		esfHousesText = (TextView)findViewById(R.id.row_house_ershoufang);
		czfHousesText = (TextView)findViewById(R.id.row_house_zufang);
		backButton.setOnClickListener(this);
		newHouseRow.setOnClickListener(this);
		esfHousesText.setOnClickListener(this);
		czfHousesText.setOnClickListener(this);
		titleText = (TextView)findViewById(R.id.title);
		titleText.setText(R.string.mine_housings);
	}
	/**
	 * 启动该界面
	 * @param from:来自哪个Activity     
	 */
	public static void start(Activity from) {
		Intent intent = new Intent(from, MineHousesActivity.class);
		from.startActivity(intent);
		// The animation is applied on the calling activity right after startActivity, so it covers
		// this transition.
		UIHelper.animSwitchActivity(from, AnimDisplayMode.PUSH_LEFT);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.layout_header_backBtn: 
			this.onBackPressed();
			break;
		case R.id.row_loupan:
			MineNewHouse.start(this);
			break;
		case R.id.row_house_ershoufang:
			// A true result means the login redirect was taken, so the target screen is skipped;
			// the zufang row below follows the same rule.
			if(!UiUtils.redirectIfNotLoggedIn(this)) {
				EsfMineHomeActivity.start(this);
			}
			break;
		case R.id.row_house_zufang:
			if(!UiUtils.redirectIfNotLoggedIn(this)) {
				CzfMineHomeActivity.launch(this);
			}
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
