/*
 * Opens RouteInfoMapActivity for a location row, using the ShareInformation that getView tagged on
 * the map view and passing its address, latitude and longitude with the adapter's activity.
 */
package com.selvono.android.social.ui.adapter;

import android.view.View;

import com.selvono.android.social.model.entity.ShareInformation;
import com.selvono.android.social.ui.RouteInfoMapActivity;

final class MapClickListener implements View.OnClickListener {
	final ChatAdapter adapter;

	MapClickListener(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		ShareInformation shareInfo = (ShareInformation) v.getTag();
		String address = shareInfo.getStrAddress();
		RouteInfoMapActivity.launch(adapter.activity, address, shareInfo.getLat(), shareInfo.getLng());		
	}
}
