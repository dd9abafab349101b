package com.selvono.android.social.ui;

import android.view.View;

import com.selvono.android.social.R;
import com.selvono.android.social.ui.plugin.circle.CircleDistrictActivity;

/**
 * Implementation of the circle click listener for the owner circle activity.
 */
final class OwnerCircleClickListener implements View.OnClickListener {
	final OwnerCircleActivity activity;
	
	OwnerCircleClickListener(OwnerCircleActivity ownerCircleActivity) {
		activity = ownerCircleActivity;
	}

	/**
	 * Handle OnClick event for circle district, owner circle user list view and action bar back.
	 */
	@Override
	public void onClick(View view) {
		// The user list view (more), the district entry and the add button open the district
		// screen. Back acts as a back press, and other ids are ignored.
		switch (view.getId()) {
		case R.id.owner_circle_user_list_view:
		case R.id.owner_circle_district:
		case R.id.btn_header_right:
			CircleDistrictActivity.launch(activity);
			break;
		case R.id.action_bar_back:
		case R.id.btn_header_left:
			activity.onBackPressed();
			break;
		}
	}
}
