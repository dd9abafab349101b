package com.amap.mapapi.core;

/**
 * Stand-in for the AMap map SDK's PoiItem (the SDK can't be had): one point of interest found by
 * a PoiSearch, shown as an OverlayItem (name as title, address as snippet).
 */
public class PoiItem extends OverlayItem {
	public PoiItem(GeoPoint point, String title, String snippet) {
		super(point, title, snippet);
	}
}
