/*
 * Puts a view on an AMap MapView as a bubble anchored at a GeoPoint. The constructor gives the
 * view a nine-patch background built from the map_bubble resource. show() adds the view to the map
 * with layout params created once and records itself in currentBubble, and hide() removes it
 * again. isShowing() is true only while currentBubble refers to this instance.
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
import com.amap.mapapi.map.MapView.LayoutParams;
import com.selvono.android.social.R;

// 地图气泡
final class MapBubbleView {

    final RouteInfoMapActivity activity;
    
    protected View bubbleView;

	protected GeoPoint position;

	protected LayoutParams layoutParams;

	protected MapView mapView;

	/**
	 * Set by show() and cleared by hide(); each bubble has its own field, so it tracks only this
	 * bubble's state.
	 */
	public MapBubbleView currentBubble = null;

	public Drawable background = null;

	public Bitmap bitmap = null;

	protected long bubbleTag = -1;

	// 构造函数
	public MapBubbleView(RouteInfoMapActivity activity, 
	        MapView mMapView,
			View bubbleView, 
			GeoPoint ppoint) {
	    this.activity = activity;
		this.mapView = mMapView;
		this.bubbleView = bubbleView;
		this.position = ppoint;
		layoutParams = null;

		// background is an instance field that starts as null, so this branch runs for every new
		// bubble.
		if (background == null) {
			this.mapView.getContext();

			// 九宫格背景的 chunk 数据
			byte[] chunk = new byte[84];
			chunk[0] = 1;
			chunk[1] = 2;
			chunk[2] = 2;
			chunk[3] = 9;
			chunk[12] = 20;
			chunk[16] = 19;
			chunk[20] = 15;
			chunk[24] = 36;
			chunk[32] = 20;
			chunk[36] = -117;
			chunk[40] = 15;
			chunk[44] = 29;
			chunk[48] = 1;
			chunk[52] = 1;
			chunk[56] = 1;
			chunk[60] = 1;
			chunk[64] = -1;
			chunk[65] = -1;
			chunk[66] = -1;
			chunk[67] = -14;
			chunk[68] = 1;
			chunk[72] = 1;
			chunk[76] = 1;
			chunk[80] = 1;

			int left = 20;
			int top = 15;
			int right = 19;
			int bottom = 36;

			// These four values are the content padding handed to NinePatchDrawable.
			Rect padding = new Rect(left, top, right, bottom);
			bitmap = BitmapFactory.decodeResource(this.activity.activity.getResources(), 
			        R.drawable.map_bubble);
			// NinePatchDrawable uses chunk for the stretch layout and padding for the content
			// insets, so both are tied to the map_bubble image.
			background = new NinePatchDrawable(bitmap, chunk, padding, null);
		}

		Drawable bg = background;
		// Full opacity, 255, is set each time the background is applied.
		bg.setAlpha(255);
		this.bubbleView.setBackgroundDrawable(bg);
	}

	// 显示气泡
	public final void show() {
		if (!isShowing()) {
			if (currentBubble != null) {
				currentBubble.hide();
			}
			currentBubble = this;

			// Built on the first show and reused, so changing position afterwards does not move
			// the bubble.
			if (layoutParams == null) {
				layoutParams = new com.amap.mapapi.map.MapView.LayoutParams(
						LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT, 
						position, 
						25, 
						-25, 
						85);
			}

			// The isShowing() check above keeps this instance from adding a view that is already
			// attached, which addView would reject.
			mapView.addView(bubbleView, layoutParams);
		}
	}

	// 隐藏气泡
	public final void hide() {
		if (isShowing()) {
			// With a null mapView, currentBubble stays set and isShowing() keeps returning true.
			if (mapView != null) {
				currentBubble = null;
				mapView.removeView(bubbleView);
			}
		}
	}

	final boolean isShowing() {
		return (currentBubble == this ? true : false);
	}
	
}
