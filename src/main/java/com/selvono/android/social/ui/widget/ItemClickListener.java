package com.selvono.android.social.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvono.android.social.ui.LoanActivity;
import com.selvono.android.social.ui.NearbyHousesActivity;
import com.selvono.android.social.ui.ScanCaptureActivity;
import com.selvono.android.social.ui.SeeHouseActivity;
import com.selvono.android.social.ui.plugin.circle.CircleHomeActivity;

/**
 * A row of the home page's "more" grid: opens the screen its label names. "附近购房者" opens
 * nothing, as its list screen (NearBuyHouseActivity) is not in the tree.
 */
final class ItemClickListener implements View.OnClickListener {

	final StringListAdapter adapter;
	private final String label;

	ItemClickListener(StringListAdapter adapter, String label) {
		this.adapter = adapter;
		this.label = label;
	}

	@Override
	public final void onClick(View v) {
		Activity activity = adapter.activity;
		if ("业主圈".equals(label)) {
			CircleHomeActivity.start(activity);
		} else if ("看房团".equals(label)) {
			SeeHouseActivity.launch(activity);
		} else if ("附近楼盘".equals(label)) {
			activity.startActivity(new Intent(activity, NearbyHousesActivity.class));
		} else if ("贷款计算器".equals(label)) {
			LoanActivity.startLoanActivity(activity);
		} else if ("扫一扫".equals(label)) {
			activity.startActivity(new Intent(activity, ScanCaptureActivity.class));
		}
	}
}
