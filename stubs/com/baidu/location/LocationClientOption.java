/*
 * Stands in for the Baidu location SDK's request options. The device's fix comes from a setting
 * (see LocationClient), so GPS, mode, coordinate type and product name change nothing; the scan
 * span sets how often the fix repeats, and the address is given only when asked for.
 */
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	boolean openGps;
	LocationMode locationMode = LocationMode.Hight_Accuracy;
	String coorType;
	/** Milliseconds between fixes; below 1000 the fix is given once. */
	int scanSpan;
	boolean needAddress;
	String prodName;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setLocationMode(LocationMode locationMode) {
		this.locationMode = locationMode;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
}
