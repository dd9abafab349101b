/*
 * Map overlay that holds a single marker at activity.center, titled with the house name. draw
 * paints each item's title in bold red text shifted left of its point, then draws the markers.
 * Every map tap first calls clearBusLine. Through ItemizedOverlay's hit test, a tap on the marker
 * then focuses it and calls toggleBusLine.
 */
package com.selvono.android.social.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.List;

final class DetailInfoMapItemOverlay extends ItemizedOverlay<OverlayItem> {
	final DetailInfoMapActivity activity;
	private List<OverlayItem> items;
	private Context context;
	private Drawable marker;

	public DetailInfoMapItemOverlay(DetailInfoMapActivity detailinfomapactivity,
			Drawable drawable, Context context1) {
		// boundCenterBottom sets the marker's bounds so that the bottom center of the image sits
		// on the point.
		super(boundCenterBottom(drawable));
		activity = detailinfomapactivity;
		items = new ArrayList<OverlayItem>();
		marker = drawable;
		context = context1;
		OverlayItem overlayitem = new OverlayItem(activity.center, activity.houseName, "到这边来");
		items.add(overlayitem);
		// populate has to run after items is filled, because it builds the overlay through size
		// and createItem.
		populate();
	}

	@Override
	public final void draw(Canvas canvas, MapView mapview, boolean flag) {
		Projection projection = mapview.getProjection();
		for (int i = size() - 1; i >= 0; i--) {
			OverlayItem overlayitem = getItem(i);
			String markerTitle = overlayitem.getTitle();
			Point point = projection.toPixels(overlayitem.getPoint(), null);
			Paint paint = new Paint();
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setTextSize(25F);
			paint.setARGB(255, 184, 0, 0);
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFakeBoldText(true);
			paint.setSubpixelText(true);
			// shift the title left by about half its width
			int length = markerTitle.length();
			// The shift is characters × 25 / 2, with 25 matching the text size. For example, a
			// 6-character title is moved 6 × 25 / 2 = 75 pixels left. An empty title is not
			// shifted.
			if (length > 0)
				length = (length * (int) 25F) / 2;
			
			// The baseline is placed 10 pixels below the projected point.
			canvas.drawText(markerTitle, point.x - length, point.y + 10, paint);

		}

		// Titles are drawn before super.draw, so the markers appear on top of the text.
		super.draw(canvas, mapview, flag);
		boundCenterBottom(marker);
	}

	@Override
	protected final OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public final boolean onTap(GeoPoint geopoint, MapView mapview) {
		activity.clearBusLine();
		return super.onTap(geopoint, mapview);
	}

	@Override
	public final int size() {
		return items.size();
	}

	@Override
	protected final boolean onTap(int i) {
		// i comes from the overlay's hit test and indexes items, the list that createItem and size
		// also use.
		OverlayItem overlayitem = items.get(i);
		setFocus(overlayitem);
		activity.toggleBusLine();
		return true;
	}

}
