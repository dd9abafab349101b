/*
 * Routes clicks on SearchManageHouseActivity's views. The district row and one further view open
 * SingleCriteriaActivity with Type 0 or 3, and the city row opens SwitchCityActivity. The right
 * button refreshes the city, the left button goes back, and confirm returns the chosen DistrictId.
 */
package com.selvono.android.social.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.base.StatisticsClickListener;

final class SearchManageHouseClickListener extends StatisticsClickListener {
	final SearchManageHouseActivity activity;

	SearchManageHouseClickListener(
			final SearchManageHouseActivity searchManageHouseActivity) {
		this.activity = searchManageHouseActivity;
	}

	@Override
	public final void handleClick(View v) {
		switch (v.getId()) {
		// Each case matches either a numeric id or its R constant. The request codes 10000, 10003
		// and 10006 tell apart in onActivityResult which started screen a result comes from.
		case 2131230923: case R.id.search_district_layout:
			Intent intent = new Intent(activity, SingleCriteriaActivity.class);
			intent.putExtra("Type", 0);
			activity.startActivityForResult(intent, 10000);
			activity.overridePendingTransition(2130968601, 2130968603);
			break;
		case 2131230771: case R.id.search_city:
			intent = new Intent(activity, SwitchCityActivity.class);
			activity.startActivityForResult(intent, 10003);
			activity.overridePendingTransition(2130968606, 2130968591);

			break;
		case 2131230768: case R.id.right_button:
			// 刷新
			activity.refreshCity();
			break;
		case 2131230769: case R.id.left_button:
			activity.onBackPressed();
			break;
		case 2131230882: case R.id.searchmanage_confirm:
			Intent i = new Intent();
			// The activity's current districtId goes back to the caller with RESULT_OK, and this
			// screen then closes.
			i.putExtra("DistrictId", activity.districtId);
			activity.setResult(Activity.RESULT_OK, i);
			activity.finish();
			break;
		case 2131231057:
			// This view only plays enterAnim on resultView and starts no screen.
			activity.resultView.startAnimation(activity.enterAnim);
			break;
		case 2131231865:
			Intent intent1 = new Intent(activity, SingleCriteriaActivity.class);
			intent1.putExtra("Type", 3);
			activity.startActivityForResult(intent1, 10006);
			activity.overridePendingTransition(2130968601, 2130968603);
			break;
		default:
		}
	}
}
