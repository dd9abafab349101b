/*
 * Keeps the latest latitude and longitude in one static instance. setLocData replaces it, and
 * getLocData returns null until the first call to setLocData.
 */
package com.selvono.android.social.model.entity;

/**
 * 当前位置数据
 */
public class LocData {
	private static LocData locData;
    public double lat;
    public double lng;

	public LocData(double lat, double lng) {
		this.lat = lat;
		this.lng = lng;
	}

	public static void setLocData(double lat, double lng) {
		locData = new LocData(lat, lng);
	}

	public static LocData getLocData() {
		return locData;
	}
    
}
