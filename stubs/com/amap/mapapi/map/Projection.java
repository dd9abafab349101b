package com.amap.mapapi.map;

import android.graphics.Point;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the AMap map SDK's Projection (the SDK can't be had): a linear mapping between
 * map points and view pixels, centred on the map centre, 256 pixels for the whole world at zoom 0
 * and twice as many at each level up.
 */
public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	static double pixelsPerDegree(int zoom) {
		return 256.0 * (1 << zoom) / 360.0;
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null)
			out = new Point();
		double ppd = pixelsPerDegree(mapView.zoom);
		GeoPoint c = mapView.center;
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (point.getLongitudeE6() - c.getLongitudeE6()) / 1E6 * ppd);
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (point.getLatitudeE6() - c.getLatitudeE6()) / 1E6 * ppd);
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		double ppd = pixelsPerDegree(mapView.zoom);
		GeoPoint c = mapView.center;
		int lng = (int) Math.round(c.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / ppd * 1E6);
		int lat = (int) Math.round(c.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / ppd * 1E6);
		return new GeoPoint(lat, lng);
	}
}
