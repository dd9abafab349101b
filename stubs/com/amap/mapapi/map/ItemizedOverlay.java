package com.amap.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's ItemizedOverlay (the SDK can't be had): an overlay of items the
 * subclass hands out through size() and createItem(); populate() reads them in. Each item is
 * drawn at its point with the marker (a dot when there is none), and a tap on a marker goes to
 * onTap(index).
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private static final int DOT_RADIUS = 8;
	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();
	private Item focus;
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
		dotPaint.setColor(Color.RED);
	}

	/** Sets the marker's bounds so that its bottom centre sits on the point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		if (marker != null) {
			int w = marker.getIntrinsicWidth(), h = marker.getIntrinsicHeight();
			marker.setBounds(-w / 2, -h, w - w / 2, 0);
		}
		return marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected final void populate() {
		items.clear();
		int n = size();
		for (int i = 0; i < n; i++)
			items.add(createItem(i));
	}

	public final Item getItem(int position) {
		return items.get(position);
	}

	public void setFocus(Item item) {
		this.focus = item;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow)
			return;
		Projection projection = mapView.getProjection();
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			if (item == null || item.getPoint() == null)
				continue;
			Point p = projection.toPixels(item.getPoint(), null);
			Drawable marker = defaultMarker;
			if (marker != null) {
				canvas.save();
				canvas.translate(p.x, p.y);
				marker.draw(canvas);
				canvas.restore();
			} else {
				canvas.drawCircle(p.x, p.y, DOT_RADIUS, dotPaint);
			}
		}
	}

	/** Hands a tap that lands on an item's marker to onTap(index). */
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		Projection projection = mapView.getProjection();
		Point tap = projection.toPixels(p, null);
		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			if (item == null || item.getPoint() == null)
				continue;
			Point at = projection.toPixels(item.getPoint(), null);
			Drawable marker = defaultMarker;
			Rect hit = marker != null ? new Rect(marker.getBounds())
					: new Rect(-DOT_RADIUS, -DOT_RADIUS, DOT_RADIUS, DOT_RADIUS);
			hit.offset(at.x, at.y);
			if (hit.contains(tap.x, tap.y))
				return onTap(i);
		}
		return false;
	}

	protected boolean onTap(int index) {
		return false;
	}
}
