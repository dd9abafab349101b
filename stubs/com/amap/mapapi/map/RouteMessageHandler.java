package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the AMap map SDK's RouteMessageHandler (the SDK can't be had): told of drags of a
 * RouteOverlay's end points and of route events.
 */
public interface RouteMessageHandler {
	void onDrag(MapView mapView, RouteOverlay routeOverlay, int dragType, GeoPoint orgGeoPoint);

	void onDragBegin(MapView mapView, RouteOverlay routeOverlay, int dragType, GeoPoint orgGeoPoint);

	void onDragEnd(MapView mapView, RouteOverlay routeOverlay, int dragType, GeoPoint orgGeoPoint);

	boolean onRouteEvent(MapView mapView, RouteOverlay routeOverlay, int rtType, int evType);
}
