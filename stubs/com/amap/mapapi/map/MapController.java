package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

import java.util.List;

/**
 * Stand-in for the AMap map SDK's MapController (the SDK can't be had): keeps the centre and
 * zoom of its MapView; animations jump straight to their end.
 */
public class MapController {
	static final int MIN_ZOOM = 3;
	static final int MAX_ZOOM = 20;
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		if (point == null)
			return;
		mapView.center = point;
		mapView.moved();
	}

	public int setZoom(int level) {
		mapView.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
		mapView.moved();
		return mapView.zoom;
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	/** Scrolls the map by the given pixels. */
	void scrollBy(int x, int y) {
		setCenter(mapView.getProjection().fromPixels(mapView.getWidth() / 2 + x, mapView.getHeight() / 2 + y));
	}

	/**
	 * Centres the map on the points' bounding box, at the largest zoom whose view holds it.
	 */
	public void setFitView(List<GeoPoint> points) {
		if (points == null || points.isEmpty())
			return;
		int minLat = Integer.MAX_VALUE, maxLat = Integer.MIN_VALUE;
		int minLng = Integer.MAX_VALUE, maxLng = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			if (p == null)
				continue;
			minLat = Math.min(minLat, p.getLatitudeE6());
			maxLat = Math.max(maxLat, p.getLatitudeE6());
			minLng = Math.min(minLng, p.getLongitudeE6());
			maxLng = Math.max(maxLng, p.getLongitudeE6());
		}
		if (minLat > maxLat)
			return;
		mapView.center = new GeoPoint((minLat + maxLat) / 2, (minLng + maxLng) / 2);
		zoomToSpan(maxLat - minLat, maxLng - minLng);
	}

	private void zoomToSpan(int latSpanE6, int lngSpanE6) {
		int w = Math.max(1, mapView.getWidth()), h = Math.max(1, mapView.getHeight());
		int level = MAX_ZOOM;
		while (level > MIN_ZOOM && (Projection.pixelsPerDegree(level) * lngSpanE6 / 1E6 > w
				|| Projection.pixelsPerDegree(level) * latSpanE6 / 1E6 > h))
			level--;
		setZoom(level);
	}
}
