/*
 * Overlay for the manage activity's current-location item. It keeps its handler, and its popup
 * filling does nothing.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.amap.mapapi.map.MapView;

import java.util.List;

final class ManageMyLocationOverlay extends BaseMapOverlay {

	final ManageLocateHandler handler;

	ManageMyLocationOverlay(ManageLocateHandler handler, Activity activity, MapView mapView, Drawable marker,
			ViewGroup popup, List baseMapItemData) {
		super(activity, mapView, marker, popup, baseMapItemData);
		this.handler = handler;
	}

	@Override
	protected void fillPopup(final ViewGroup popup) {
	}
}
