package com.selvono.android.social.ui.base;

import android.os.Bundle;

import com.amap.mapapi.map.MapActivity;
import com.selvono.android.social.ui.utils.ActivityUtils;

/**
 * Base of the screens that show a map: a MapView lives only in a MapActivity. Like BaseActivity,
 * each one stands in ActivityUtils' stack of opened activities while it lives.
 */
public class BaseMapActivity extends MapActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.getInstance().addActivityToStack(this);
	}

	@Override
	protected void onDestroy() {
		ActivityUtils.getInstance().removeActivityFromStack(this);
		super.onDestroy();
	}

	/** Whether the map shows a route; the route screens say so. */
	protected boolean isRouteDisplayed() {
		return false;
	}
}
