/*
 * On message 1002, pans the map to the current location and rebuilds the activity's item list as
 * one item at that spot. It then adds a MyLocationOverlay2 built from it, with the popup from
 * getOverlayView().
 */
package com.selvono.android.social.ui.base;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.amap.mapapi.core.GeoPoint;
import com.selvono.android.social.R;
import com.selvono.android.social.model.entity.BaseMapItemData;

final class MyLocationHandler extends Handler {

	final BaseOverLayMapActivity activity;

	MyLocationHandler(BaseOverLayMapActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1002:
			activity.mapController.animateTo(activity.locationOverlay.getMyLocation());
			GeoPoint myLocationPoint = activity.locationOverlay.getMyLocation();
			// The shared list is cleared first, so the new overlay holds only the location item.
			// Overlays from earlier messages stay on the map.
			activity.items.clear();
			BaseMapItemData bmId = new BaseMapItemData();
			// Microdegrees go back to degrees, for example 31230400 to 31.2304, before
			// BaseMapOverlay scales them again.
			bmId.douLatitude = myLocationPoint.getLatitudeE6() / 1E6;
			bmId.douLongtitude = myLocationPoint.getLongitudeE6() / 1E6;
			bmId.strTitle = " ";
			bmId.strContent = "";
			bmId.markerDrawable = activity.getResources().getDrawable(R.drawable.search_marker);
			activity.items.add(bmId);
			Drawable marker = activity.getResources().getDrawable(R.drawable.map_locate);
			MyLocationOverlay2 locationOverlay2 = new MyLocationOverlay2(this, activity, activity.mapView, marker,
					activity.getOverlayView(), activity.items);// 我的位置
			activity.mapView.getOverlays().add(locationOverlay2);
			break;
		}
	}
}
