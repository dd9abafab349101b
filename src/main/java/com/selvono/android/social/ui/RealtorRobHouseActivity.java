/*
 * Hosts two tabs in one content area: a HouseListFragment and a HouseTradeFragment, each given the
 * trade type from the launching intent. onCreate shows the list tab. qwtHouse and minteHouse
 * replace the shown fragment with a new instance on each call and set both radio buttons by hand,
 * so only the shown tab is checked. Back navigation, from either the header button or the system
 * key, plays the PUSH_RIGHT animation.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.fragment.HouseListFragment;
import com.selvono.android.social.ui.fragment.HouseTradeFragment;
import com.selvono.android.social.ui.utils.UIHelper;

public class RealtorRobHouseActivity extends FragmentActivity {

	/**
	 * Static, so it keeps the trade type from the last launch; each onCreate overwrites it from
	 * the "TradeType" extra, which defaults to 0.
	 */
	private static int tradeType = 0;

	/**
	 * Holds the most recently created instance until that activity is destroyed.
	 */
	private static RealtorRobHouseActivity instance;

	private FragmentManager fragmentManager;

	private FragmentTransaction transaction;

	private RadioButton qwtTabButton;

	private RadioButton minteTabButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_rob_house);

		instance = this;

		Intent intent = getIntent();
		tradeType = intent.getIntExtra("TradeType", 0);

		fragmentManager = getSupportFragmentManager();

		qwtTabButton = (RadioButton) findViewById(R.id.rob_house_qwt_tab);
		minteTabButton = (RadioButton) findViewById(R.id.rob_house_minte_tab);

		// 抢房子页面
		HouseListFragment fragment = new HouseListFragment();
		Bundle args = new Bundle();
		args.putInt("TradeType", tradeType);
		fragment.setArguments(args);

		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.rob_house_content, fragment);
		transaction.commit();
		qwtTabButton.setChecked(true);
		minteTabButton.setChecked(false);

		findViewById(R.id.rob_house_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
	}

	/**
	 * Public with a single View parameter, the form an android:onClick handler needs; it builds a
	 * fresh fragment each time rather than reusing the previous one.
	 */
	public void qwtHouse(View view) {
		HouseListFragment fragment = new HouseListFragment();
		Bundle args = new Bundle();
		args.putInt("TradeType", tradeType);
		fragment.setArguments(args);

		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.rob_house_content, fragment);
		transaction.commit();
		qwtTabButton.setChecked(true);
		minteTabButton.setChecked(false);
	}

	/**
	 * Mirrors qwtHouse but shows HouseTradeFragment and checks the second tab.
	 */
	public void minteHouse(View view) {
		HouseTradeFragment fragment = new HouseTradeFragment();
		Bundle args = new Bundle();
		args.putInt("TradeType", tradeType);
		fragment.setArguments(args);

		transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.rob_house_content, fragment);
		transaction.commit();
		qwtTabButton.setChecked(false);
		minteTabButton.setChecked(true);
	}

	/**
	 * type becomes the "TradeType" extra that onCreate reads back into tradeType.
	 */
	public static void start(Activity context, int type) {
		Intent intent = new Intent(context, RealtorRobHouseActivity.class);
		intent.putExtra("TradeType", type);
		context.startActivity(intent);
		UIHelper.animSwitchActivity(context, AnimDisplayMode.PUSH_LEFT);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The animation is applied after super.onBackPressed() so it covers the transition away
		// from this screen.
		UIHelper.animSwitchActivity(this, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	protected void onDestroy() {
		// The field is cleared only when it still points here, so destroying an older instance
		// later does not erase a newer instance's reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
