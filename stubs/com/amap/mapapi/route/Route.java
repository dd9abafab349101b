package com.amap.mapapi.route;

import android.content.Context;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap SDK's Route (the SDK and its routing service can't be had, and the
 * callers name no URL for it): a route is the line of points from a start to a target.
 * calculateRoute has no routing service to ask, so it finds no route and returns an empty list;
 * the callers take their "no route" path.
 */
public class Route {
	private final List<GeoPoint> points;

	Route(List<GeoPoint> points) {
		this.points = points;
	}

	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode) throws AMapException {
		if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null)
			throw new AMapException("route needs a start and a target");
		return new ArrayList<Route>();
	}

	public List<GeoPoint> getPoints() {
		return Collections.unmodifiableList(points);
	}

	public GeoPoint getStartPos() {
		return points.get(0);
	}

	public GeoPoint getTargetPos() {
		return points.get(points.size() - 1);
	}

	public GeoPoint getLowerLeftPoint() {
		int lat = Integer.MAX_VALUE, lng = Integer.MAX_VALUE;
		for (GeoPoint p : points) {
			lat = Math.min(lat, p.getLatitudeE6());
			lng = Math.min(lng, p.getLongitudeE6());
		}
		return new GeoPoint(lat, lng);
	}

	public GeoPoint getUpperRightPoint() {
		int lat = Integer.MIN_VALUE, lng = Integer.MIN_VALUE;
		for (GeoPoint p : points) {
			lat = Math.max(lat, p.getLatitudeE6());
			lng = Math.max(lng, p.getLongitudeE6());
		}
		return new GeoPoint(lat, lng);
	}

	/** The start and the target of a route search. */
	public static class FromAndTo {
		final GeoPoint from;
		final GeoPoint to;

		public FromAndTo(GeoPoint from, GeoPoint to) {
			this.from = from;
			this.to = to;
		}
	}
}
