package com.selvono.android.social.model.entity;

/**
 * A position fix: latitude and longitude (degrees) and, when known, its address text.
 */
public class LocationEntity {

	private double latitude;
	private double longitude;
	private String addr;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}
}
