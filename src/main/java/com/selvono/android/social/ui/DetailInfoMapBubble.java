/*
 * Manages one info bubble on the map screen: a view anchored to a geographic point, with a
 * nine-patch background built from a bitmap resource. show adds the view to the MapView and hide
 * removes it. parent records the bubble that is showing, and a bubble counts as shown only when
 * parent points to itself.
 */
package com.selvono.android.social.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;

final class DetailInfoMapBubble {
	public Drawable bubbleBackground;
	public Bitmap bubbleBitmap;
	protected MapView.LayoutParams layoutParams;
	protected MapView mapView;
	public DetailInfoMapBubble parent;
	protected GeoPoint location;
	protected long stamp;
	protected View bubbleView;
	final DetailInfoMapActivity activity;

	public DetailInfoMapBubble(DetailInfoMapActivity detailinfomapactivity,
			MapView mapview, View view, GeoPoint geopoint) {
		activity = detailinfomapactivity;
		parent = null;
		bubbleBackground = null;
		bubbleBitmap = null;
		stamp = -1L;
		mapView = mapview;
		bubbleView = view;
		location = geopoint;
		layoutParams = null;
		// Always true at this point because bubbleBackground was just set to null, so every bubble
		// decodes its own bitmap and builds its own background.
		if (bubbleBackground == null) {
			mapView.getContext();
			// serialized nine-patch chunk describing the stretchable areas of the bubble image
			byte chunk[] = { 1, 2, 2, 9,
					0, 0, 0, 0,
					0, 0, 0, 0,
					20, 0, 0, 0,
					19, 0, 0, 0,
					15, 0, 0, 0,
					36, 0, 0, 0,
					0, 0, 0, 0,
					20, 0, 0, 0,
					-117, 0, 0, 0,
					15, 0, 0, 0,
					29, 0, 0, 0,
					1, 0, 0, 0,
					1, 0, 0, 0,
					1, 0, 0, 0,
					1, 0, 0, 0,
					-1, -1, -1, -14,
					1, 0, 0, 0,
					1, 0, 0, 0,
					1, 0, 0, 0,
					1, 0, 0, 0 };
			// Padding for the nine-patch, in order left 20, top 15, right 19, bottom 36 pixels.
			Rect rect = new Rect(20,15, 19,36);
			bubbleBitmap = BitmapFactory.decodeResource(
					activity.activity.getResources(), 2130839609);
			bubbleBackground = new NinePatchDrawable(bubbleBitmap, chunk,
					rect, null);
		}
		Drawable drawable = bubbleBackground;
		// 255 is full opacity, so the bubble background is drawn solid.
		drawable.setAlpha(255);
		bubbleView.setBackgroundDrawable(drawable);
	}

	public final void hide() {
		// Removes the view only while this bubble is the one showing and a map is present, and
		// clears parent so isShowing turns false.
		if (isShowing() && mapView != null) {
			parent = null;
			mapView.removeView(bubbleView);
		}
	}
	final boolean isShowing() {
		return parent == this;
	}
	public final void show() {
		if (!isShowing()) {
			// If parent refers to a different bubble, that one is hidden first, so at most one
			// bubble is on the map.
			if (parent != null)
				parent.hide();
			parent = this;
			// The layout params are built on the first show and reused afterwards. -2 is
			// wrap-content for width and height, anchored at location.
			if (layoutParams == null)
				layoutParams = new MapView.LayoutParams(-2, -2,
						this.location, 25, -25, 85);
			mapView.addView(bubbleView, layoutParams);
		}
	}

	
}
