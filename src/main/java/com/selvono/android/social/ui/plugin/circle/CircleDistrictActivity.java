/*
 * Shows a list of districts: onCreate sets a fixed title, wires the back button and item clicks,
 * and asks the group store for every district, with DistrictLoadCallback receiving the result.
 * districtList, districtAdapter and districts are package-visible fields holding the list view,
 * its adapter and the data.
 */
package com.selvono.android.social.ui.plugin.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvono.android.social.R;
import com.selvono.android.social.model.ModelManager;
import com.selvono.android.social.model.entity.CircleDistrictEntity;
import com.selvono.android.social.ui.base.BaseFragmentActivity;
import com.selvono.android.social.ui.entity.AnimDisplayMode;
import com.selvono.android.social.ui.utils.UIHelper;

import java.util.List;

public class CircleDistrictActivity extends BaseFragmentActivity {
	private TextView backButton;
	private TextView titleView;
	ListView districtList;
	DistrictAdapter districtAdapter;
	List<CircleDistrictEntity> districts;
	
	 View.OnClickListener backClickListener = new BackClickListener(this);
	
	protected void onCreate(Bundle saveBundle) {
		super.onCreate(saveBundle);
		setContentView(R.layout.circle_distrcit_activity);
		backButton = (TextView) findViewById(R.id.backspace);
		titleView = (TextView) findViewById(R.id.head_title);
		districtList = (ListView) findViewById(android.R.id.list);
		
		backButton.setOnClickListener(this.backClickListener);
		titleView.setText("选择区域");
		districtList.setOnItemClickListener(new DistrictItemClickListener2(this));
				// The request starts only after the list's click listener is set.
				ModelManager.getInstance().getGroupStore().getAllDistricts(this, new DistrictLoadCallback(this));
	}
	
	/**
	 * Plays the push-right transition after the default back handling, mirroring the push-left
	 * transition that launch plays.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		UIHelper.animSwitchActivity(this,  AnimDisplayMode.PUSH_RIGHT);
	}

	public static void launch(Activity activity) {
		activity.startActivity(new Intent(activity, CircleDistrictActivity.class));
		UIHelper.animSwitchActivity(activity, AnimDisplayMode.PUSH_LEFT);
	}
}
