/*
 * Wraps a custom view as a bubble pinned to a GeoPoint on a MapView. The constructor gives the
 * view a nine-patch background built from the mapbbbg bitmap, show adds the view to the map, and
 * hide removes it. The current field records whether this bubble is on the map, which keeps the
 * view from being added or removed twice.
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

final class MapBubble {
	final ManagerMapActivity activity;
	public Drawable  background;
	/**
	 * Points to this bubble while it is shown and is null otherwise; show sets it and hide clears
	 * it.
	 */
	public MapBubble current;
	public Bitmap bitmap;

	protected MapView mapView;
	protected View bubbleView;
	protected GeoPoint point;
	protected LayoutParams layoutParams;
	protected long shownAt;
	
	public MapBubble(ManagerMapActivity managerMapActivity,MapView mapView,
			View customView, GeoPoint point){
		activity = managerMapActivity;
		
		current = null;
		background = null;
		bitmap = null;
		shownAt = -1;
		this.mapView = mapView;
		this.bubbleView = customView;
		this.point = point;
		this.layoutParams = null;
		
		if(background == null){
			mapView.getContext();
			// 泡泡背景的九宫格 chunk 数据
			byte[] ninePatchChunk = new byte[]
	                 { 1, 2, 2, 9,
	                   0, 0, 0, 0,
	                   0, 0, 0, 0,
	                   20, 0, 0, 0,
	                   19, 0, 0, 0,
	                   15, 0, 0, 0,
	                   36, 0, 0, 0,
	                   0, 0, 0, 0,
	                   20, 0, 0, 0,
	                   (byte) 0x8B, 0, 0, 0,
	                   15, 0, 0, 0,
	                   29, 0, 0, 0,
	                   1, 0, 0, 0,
	                   1, 0, 0, 0,
	                   1, 0, 0, 0,
	                   1, 0, 0, 0,
	                   (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xF2,
	                   1, 0, 0, 0,
	                   1, 0, 0, 0,
	                   1, 0, 0, 0,
	                   1, 0, 0, 0 };
	         // The Rect values are left, top, right and bottom; the padding and the chunk go to
	         // NinePatchDrawable unchanged.
	         Rect padding = new Rect(20, 15, 19, 36);
	         bitmap =
	         BitmapFactory.decodeResource(activity.activity.getResources(), R.drawable.mapbbbg); 
	         background = new NinePatchDrawable(bitmap, ninePatchChunk, padding, null);
		}
		Drawable bubbleBackground=background;
		// Alpha 255 makes the background fully opaque.
		bubbleBackground.setAlpha(255);
		bubbleView.setBackgroundDrawable(bubbleBackground);
	}
	
	public void show() {
		if (isShowing()) {
			//地图泡泡已经显示
			return;
		}
	   
		if (current != null) {
			current.hide();
		}
	   
		current = this;
	   
		// The layout parameters are built on the first show and reused afterwards, so each later
		// show places the bubble with the same point and offsets.
		if (layoutParams == null)
			layoutParams =
					new MapView.LayoutParams(
		               LayoutParams.WRAP_CONTENT,
		               LayoutParams.WRAP_CONTENT,
		               point,
		               25,
		               -25,//地图上泡泡显示的偏移
		               85);
	   mapView.addView(bubbleView, layoutParams);
	}

	public void hide() {
		// The view is removed only while this bubble is showing, so a second hide does not call
		// removeView again.
		if (isShowing() && mapView != null) {
			current = null;
			mapView.removeView(bubbleView);
		}
	}

    final boolean isShowing() {
        return current == this;
    }
}
