package com.amap.mapapi.map;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.route.Route;

/**
 * Stand-in for the AMap map SDK's RouteOverlay (the SDK can't be had): draws a Route's line and
 * its two ends on a MapView.
 */
public class RouteOverlay extends Overlay {
	private final Route route;
	private GeoPoint startPos;
	private GeoPoint endPos;
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RouteOverlay(Activity activity, Route route) {
		this.route = route;
		this.startPos = route.getStartPos();
		this.endPos = route.getTargetPos();
		linePaint.setColor(Color.BLUE);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(6);
		endPaint.setColor(Color.rgb(0, 140, 0));
	}

	public void addToMap(MapView mapView) {
		mapView.getOverlays().add(this);
		mapView.invalidate();
	}

	public boolean removeFromMap(MapView mapView) {
		boolean removed = mapView.getOverlays().remove(this);
		mapView.invalidate();
		return removed;
	}

	/** Puts the end points back where the route has them. */
	public void restoreOverlay(MapView mapView) {
		startPos = route.getStartPos();
		endPos = route.getTargetPos();
		mapView.invalidate();
	}

	public GeoPoint getStartPos() {
		return startPos;
	}

	public GeoPoint getEndPos() {
		return endPos;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow)
			return;
		Projection projection = mapView.getProjection();
		Path path = new Path();
		boolean first = true;
		for (GeoPoint g : route.getPoints()) {
			Point p = projection.toPixels(g, null);
			if (first)
				path.moveTo(p.x, p.y);
			else
				path.lineTo(p.x, p.y);
			first = false;
		}
		canvas.drawPath(path, linePaint);
		for (GeoPoint g : new GeoPoint[] { startPos, endPos }) {
			if (g == null)
				continue;
			Point p = projection.toPixels(g, null);
			canvas.drawCircle(p.x, p.y, 10, endPaint);
		}
	}
}
