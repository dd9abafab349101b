/*
 * Turns a list of BaseMapItemData into map overlay items and draws each item's title in blue text
 * next to its point, underneath the markers. Tapping an item asks the subclass to fill the shared
 * popup view through fillPopup, then anchors the popup at the item and pans the map there. Tapping
 * the map hides the popup first. The items list is filled once in the constructor, and the base
 * overlay reads it back through size() and createItem().
 */
package com.selvono.android.social.ui.base;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;
import com.selvono.android.social.model.entity.BaseMapItemData;
import com.selvono.android.social.model.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapOverlay extends ItemizedOverlay<OverlayItem> {

	private Drawable marker;
	private ViewGroup popup;
	private MapView mapView;
	/**
	 * These defaults are replaced in the constructor by the activity's real screen size.
	 */
	int screenWidth = 480;
	int screenHeight = 800;

	public List<OverlayItem> items = new ArrayList<OverlayItem>();

	public BaseMapOverlay(Activity activity, MapView mapView, Drawable marker, ViewGroup popup,
			List<BaseMapItemData> baseMapItemData) {
		super(boundCenterBottom(marker));
		screenWidth = UiUtils.getScreenWidth(activity);
		screenHeight = UiUtils.getScreenHeight(activity);
		this.marker = marker;
		this.popup = popup;
		this.mapView = mapView;
		for (int i = 0; i < baseMapItemData.size(); i++) {
			BaseMapItemData bmId = baseMapItemData.get(i);
			// Degrees are scaled to microdegrees and truncated to int, so a latitude of 31.2304
			// becomes 31230400.
			GeoPoint point = new GeoPoint((int) (bmId.douLatitude * 1E6), (int) (bmId.douLongtitude * 1E6));
			// Only the field changes here; super already got the constructor's marker. After the
			// loop the field holds the last item's drawable, or the constructor's marker if the
			// list is empty.
			this.marker = bmId.markerDrawable;

			items.add(new OverlayItem(point, bmId.strTitle, bmId.strContent));
		}
		// populate() reads the items through size() and createItem(), so it must run after the
		// list is filled.
		populate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Projection projection = mapView.getProjection();
		for (int index = size() - 1; index >= 0; index--) { // drawn in reverse order
			OverlayItem item = getItem(index);
			String text = item.getTitle();

			GeoPoint point = item.getPoint();
			Point txtpot = projection.toPixels(point, null);

			// A new Paint is made for each item. The text starts 30 px left of and 10 px below the
			// projected point.
			Paint paint = new Paint();
			paint.setColor(Color.BLUE);
			paint.setTextSize(15);
			paint.setAntiAlias(true);
			canvas.drawText(text, txtpot.x - 30, txtpot.y + 10, paint);
		}

		// Titles are drawn before the base markers, so a marker covers any text under it.
		super.draw(canvas, mapView, shadow);

		boundCenterBottom(marker);
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	protected boolean onTap(int index) {
		setFocus(items.get(index));
		GeoPoint itemTapPoint = items.get(index).getPoint(); // 当前点击的点
		fillPopup(popup);
		// The popup size comes only from the screen width. On a 480 px wide screen it is 450 x
		// 240, with its bottom centre on the tapped point.
		mapView.updateViewLayout(popup, new MapView.LayoutParams(screenWidth - 30, screenWidth / 2, itemTapPoint,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		popup.setVisibility(View.VISIBLE);
		mapView.getController().animateTo(itemTapPoint);
		populate();
		// Returning true marks the item tap as handled.
		return true;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		// The popup may be null here. When it exists, it is hidden before the base overlay handles
		// the tap.
		if (popup != null)
			popup.setVisibility(View.GONE);
		return (super.onTap(p, mapView));
	}

	abstract protected void fillPopup(final ViewGroup popup);
}
