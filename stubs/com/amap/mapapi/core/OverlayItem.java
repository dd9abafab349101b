package com.amap.mapapi.core;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the AMap map SDK's OverlayItem (the SDK can't be had): one marked point of an
 * ItemizedOverlay, with its title, snippet and optional own marker.
 */
public class OverlayItem {
	protected final GeoPoint mPoint;
	protected final String mTitle;
	protected final String mSnippet;
	protected Drawable mMarker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.mPoint = point;
		this.mTitle = title;
		this.mSnippet = snippet;
	}

	public GeoPoint getPoint() {
		return mPoint;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getSnippet() {
		return mSnippet;
	}

	public void setMarker(Drawable marker) {
		this.mMarker = marker;
	}

	public Drawable getMarker(int state) {
		return mMarker;
	}
}
