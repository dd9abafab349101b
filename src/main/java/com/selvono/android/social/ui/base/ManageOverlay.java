/*
 * Overlay whose popup is filled by the activity's bindItemView, using the type given at
 * construction. The first activity does the binding; the second is used for the screen size.
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.amap.mapapi.map.MapView;

import java.util.List;

final class ManageOverlay extends BaseMapOverlay {

	final BaseOverLayMapActivity activity;
	private final int type;

	ManageOverlay(BaseOverLayMapActivity activity, Activity activity2, MapView mapView, Drawable marker,
			ViewGroup popup, List baseMapItemData, int type) {
		super(activity2, mapView, marker, popup, baseMapItemData);
		this.activity = activity;
		this.type = type;
	}

	@Override
	protected void fillPopup(ViewGroup popup) {
		activity.bindItemView(popup,type);
	}
}
