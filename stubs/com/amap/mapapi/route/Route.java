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
 * calculateRoute has no road network to ask, so it answers one route made from the two points:
 * a straight leg from the start to the target, with its length in metres (great circle).
 */
public class Route {
	private final List<GeoPoint> points;

	Route(List<GeoPoint> points) {
		this.points = points;
	}

	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode) throws AMapException {
		if (fromAndTo == null || fromAndTo.from == null || fromAndTo.to == null)
			throw new AMapException("route needs a start and a target");
		List<Route> routes = new ArrayList<Route>();
		List<GeoPoint> leg = new ArrayList<GeoPoint>();
		leg.add(fromAndTo.from);
		leg.add(fromAndTo.to);
		routes.add(new Route(leg));
		return routes;
	}

	/** The length of the route in metres. */
	public int getLength() {
		double metres = 0;
		for (int i = 1; i < points.size(); i++) {
			GeoPoint a = points.get(i - 1), b = points.get(i);
			double lat1 = Math.toRadians(a.getLatitudeE6() / 1e6), lat2 = Math.toRadians(b.getLatitudeE6() / 1e6);
			double dLat = lat2 - lat1, dLng = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1e6);
			double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
			metres += 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
		}
		return (int) Math.round(metres);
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
