/*
 * Handles a click by clearing the category highlight and starting a route search from userPoint to
 * startPoint on ManagerMapActivity.
 */
package com.selvono.android.social.ui;

import android.view.View;

/**
 * 地图上查询路线的单击监听器
 */
final class MapRecenterClickListener implements View.OnClickListener{

	final ManagerMapActivity activity;
	
	MapRecenterClickListener(ManagerMapActivity mapActivity){
		activity = mapActivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.restoreCategoryIcon();
		activity.searchRoute(activity.userPoint, activity.startPoint);
		
	}

}
