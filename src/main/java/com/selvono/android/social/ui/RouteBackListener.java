/*
 * Back button of the route map screen; it behaves like the system back key by calling
 * onBackPressed.
 */
package com.selvono.android.social.ui;

import android.view.View;

final class RouteBackListener implements View.OnClickListener {
	final RouteInfoMapActivity activity;

	RouteBackListener(RouteInfoMapActivity routeInfoMapActivity) {
		activity = routeInfoMapActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
