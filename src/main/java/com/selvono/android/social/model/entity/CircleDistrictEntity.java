/*
 * Serializable record for one district: its id and name, a LoupanId and image, a circle count, a
 * checked flag, and a nested list of CircleHouseEntity rows. Accessors read or overwrite single
 * fields without checks.
 */
package com.selvono.android.social.model.entity;

import java.io.Serializable;
import java.util.List;

public class CircleDistrictEntity implements Serializable {

	
	private static final long serialVersionUID = 3951194695046335152L;

	private int DistrictId;
	
	private String DistrictName;
	
	private int LoupanId;
	
	private String LoupanImage;
	
	private int CircleCount;
	
	/**
	 * Starts false and changes only through setChecked; nothing here links it to the nested list's
	 * contents.
	 */
	private boolean isChecked;
	
	// 二级数据封装
	private List<CircleHouseEntity> LoupanList;

	/**
	 * Returns the nested list itself, null until set. CircleHouseEntity is Serializable, so a
	 * district serializes with its houses when the list implementation is Serializable too.
	 */
	public List<CircleHouseEntity> getLoupanList() {
		return LoupanList;
	}

	public void setLoupanList(List<CircleHouseEntity> loupanList) {
		LoupanList = loupanList;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getLoupanImage() {
		return LoupanImage;
	}

	public void setLoupanImage(String loupanImage) {
		LoupanImage = loupanImage;
	}

	public int getDistrictId() {
		return DistrictId;
	}

	public void setDistrictId(int districtId) {
		DistrictId = districtId;
	}


	public String getDistrictName() {
		return DistrictName;
	}


	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}


	public int getLoupanId() {
		return LoupanId;
	}

	public void setLoupanId(int loupanId) {
		LoupanId = loupanId;
	}

	public int getCircleCount() {
		return CircleCount;
	}

	public void setCircleCount(int circleCount) {
		CircleCount = circleCount;
	}
	
	
}
