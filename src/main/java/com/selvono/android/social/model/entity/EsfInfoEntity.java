package com.selvono.android.social.model.entity;

import java.io.Serializable;

/**
 * The home a valuation was asked for, as the form described it: layout, orientation, area and
 * floor. Passed from the valuation form to its result screen.
 */
public class EsfInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String Hx;
	private String Cx;
	private double Area;
	private int Floor;
	private int TotalFloor;

	public String getHx() {
		return Hx;
	}

	public void setHx(String hx) {
		Hx = hx;
	}

	public String getCx() {
		return Cx;
	}

	public void setCx(String cx) {
		Cx = cx;
	}

	public double getArea() {
		return Area;
	}

	public void setArea(double area) {
		Area = area;
	}

	public int getFloor() {
		return Floor;
	}

	public void setFloor(int floor) {
		Floor = floor;
	}

	public int getTotalFloor() {
		return TotalFloor;
	}

	public void setTotalFloor(int totalFloor) {
		TotalFloor = totalFloor;
	}
}
