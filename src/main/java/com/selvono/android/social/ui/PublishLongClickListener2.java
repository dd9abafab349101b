/*
 * A long press opens the publish screen for the current house.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class PublishLongClickListener2 implements android.view.View.OnLongClickListener {

	public boolean onLongClick(View v) {
		 // The third argument is true when the user is a Kfs admin or VIP. The last argument is 4
		 // on tab 1 and 1 on any other tab.
		 DynamicNewestPublishActivity.launch(activity.activity, -1, activity.houseDetail.isIsKfsAdmin() || activity.houseDetail.isIsVip(), activity.loupanId, activity.houseDetail.getLoupanName(), activity.currentTab != 1 ? 1 : 4);
		// Returning false reports the long click as not consumed.
		return false;
	}
	
	PublishLongClickListener2(HouseDetail2Activity housedetail2activity) {
		this.activity = housedetail2activity;
	}

	final HouseDetail2Activity activity;
}
